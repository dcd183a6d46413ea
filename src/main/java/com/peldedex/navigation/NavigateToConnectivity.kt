/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToConnectivity each time it
 * runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToConnectivity

class NavigateToConnectivity(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToConnectivity()
    }
}
