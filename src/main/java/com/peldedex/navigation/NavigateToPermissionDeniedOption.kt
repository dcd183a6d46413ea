/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToPermissionDenied when
 * run, just as NavigateToPermissionDenied does.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToPermissionDenied

class NavigateToPermissionDeniedOption(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToPermissionDenied()
    }
}
