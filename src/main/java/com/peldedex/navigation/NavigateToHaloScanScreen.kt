/*
 * Adapts a NavHostController into a () -> Unit callback that calls navigateToHaloScanScreen each
 * time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.halo.navigation.navigateToHaloScanScreen

class NavigateToHaloScanScreen(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToHaloScanScreen()
    }
}
