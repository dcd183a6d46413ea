/*
 * Adapts a NavHostController into a () -> Unit callback that calls navigateToHaloConnectedScreen
 * each time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.halo.navigation.navigateToHaloConnectedScreen

class NavigateToHaloConnectedScreen(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToHaloConnectedScreen()
    }
}
