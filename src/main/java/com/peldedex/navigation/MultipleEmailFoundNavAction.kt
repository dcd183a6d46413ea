/*
 * Adapts a controller into a one-string callback that passes the mobile number on to the multiple
 * email found screen navigation.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.auth.navigation.navigateToMultipleEmailFoundScreen

private class MultipleEmailFoundNavAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(mobileNo: String) = navController.navigateToMultipleEmailFoundScreen(mobileNo)
}
