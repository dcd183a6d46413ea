/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToRedirectPermission each
 * time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToRedirectPermission

class NavigateToRedirectPermission(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToRedirectPermission()
    }
}
