/*
 * Wraps a controller as a callback that sends the given mobile number to the signup screen
 * navigation.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.auth.navigation.navigateToSignupScreen

private class SignupNavAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(mobileNo: String) = navController.navigateToSignupScreen(mobileNo)
}
