/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToGetStarted each time it
 * runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToGetStarted

class NavigateToGetStarted(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToGetStarted()
    }
}
