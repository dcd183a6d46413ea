/*
 * Adapts a NavHostController into a () -> Unit callback that calls navigateToHomeGraph each time
 * it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.home.navigation.navigateToHomeGraph

class NavigateToHomeGraph(
    private val navController: NavHostController
) : () -> Unit{
    override fun invoke() {
        navController.navigateToHomeGraph()
    }
}
