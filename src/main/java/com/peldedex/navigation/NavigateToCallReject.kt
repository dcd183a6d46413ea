/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToCallReject each time it
 * runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToCallReject

class NavigateToCallReject(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToCallReject()
    }
}
