/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToGetStarted when run, just
 * as NavigateToGetStarted does.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToGetStarted

class NavigateToGetStartedOption(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToGetStarted()
    }
}
