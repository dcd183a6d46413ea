/*
 * Adapts a NavHostController into a () -> Unit callback that calls navigateToSubscriptionGraph
 * each time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.subscription.navigation.navigateToSubscriptionGraph

class NavigateToSubscriptionGraph(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToSubscriptionGraph()
    }
}
