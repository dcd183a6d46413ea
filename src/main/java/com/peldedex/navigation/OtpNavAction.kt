/*
 * Adapts a controller into a callback that takes a number and a requester type and forwards both
 * unchanged to the OTP screen navigation on each call.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.auth.navigation.navigateToOTPScreen
import com.obbetia.common.datastore.models.OtpRequesterType

private class OtpNavAction(private val navController: NavController) : (String, OtpRequesterType) -> Unit {
    override fun invoke(number: String, type: OtpRequesterType) = navController.navigateToOTPScreen(number, type)
}
