/*
 * Wraps a host controller as a no-argument callback that opens the account graph on each call.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.account.navigation.navigateToAccountGraph

private class AccountGraphNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigateToAccountGraph()

}
