/*
 * Adapts a controller into a callback that passes a phone number and a requester type unchanged to
 * the OTP screen navigation whenever it is invoked.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.auth.navigation.navigateToOTPScreen
import com.obbetia.common.datastore.models.OtpRequesterType

private class OtpNavAction7(private val navController: NavController) : (String, OtpRequesterType) -> Unit {
    override fun invoke(phoneNumber: String, type: OtpRequesterType) = navController.navigateToOTPScreen(phoneNumber, type)
}
