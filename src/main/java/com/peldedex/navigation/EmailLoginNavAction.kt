/*
 * Wraps a controller as a no-argument callback that navigates to the email login screen each time
 * it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.auth.navigation.navigateToEmailLoginScreen

private class EmailLoginNavAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigateToEmailLoginScreen()
}
