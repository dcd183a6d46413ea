/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToPermissionDenied each
 * time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToPermissionDenied

class NavigateToPermissionDenied(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToPermissionDenied()
    }
}
