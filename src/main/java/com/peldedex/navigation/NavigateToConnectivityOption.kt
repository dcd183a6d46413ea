/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToConnectivity when run,
 * just as NavigateToConnectivity does.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToConnectivity

class NavigateToConnectivityOption(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToConnectivity()
    }
}
