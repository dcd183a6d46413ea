/*
 * Wraps a host controller as a no-argument callback that opens the live location graph on each
 * call.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.home.navigation.navigateToLiveLocationGraph

private class LiveLocationNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigateToLiveLocationGraph()
}
