/*
 * Builds a request URL from an EventType by joining ServerURL.baseURL with the matching
 * CoronaLiteAPIPath constant.
 */
package com.midetia.coronalite.constants

import com.midetia.coronalite.helpers.ServerURL

internal fun getAPIURL(event: EventType): String {
    val baseURL = ServerURL.baseURL
    // The when has no else branch and covers all fifteen EventType values, so a new constant will
    // not compile until it is mapped here.
    val path = when (event) {
        EventType.Get_All_Tickets, EventType.Get_Ticket_Details, EventType.Close_Ticket -> CoronaLiteAPIPath.tickets
        EventType.Service_card_Details,EventType.Ongoing_Service_Details -> CoronaLiteAPIPath.services
        EventType.Generate_Login_OTP -> CoronaLiteAPIPath.generateLoginOTP
        EventType.Verify_Login_OTP -> CoronaLiteAPIPath.verifyLoginOTP
        EventType.Generate_OTP_WITH_TOKEN -> CoronaLiteAPIPath.generateOTP
        EventType.Verify_OTP_WITH_TOKEN -> CoronaLiteAPIPath.verifyOTPWithToken
        EventType.Signup -> CoronaLiteAPIPath.signup
        EventType.ChangePhoneNo -> CoronaLiteAPIPath.changePhoneNo
        EventType.GeneratePostOrderOTP -> CoronaLiteAPIPath.generatePostOrderOTP
        EventType.VerifyPostOrderOTP -> CoronaLiteAPIPath.verifyPostOrderOTP
        EventType.WarrantyDetails -> CoronaLiteAPIPath.warrantyDetails
        EventType.FAQDetails -> CoronaLiteAPIPath.faqDetails
    }
    // No slash is added, and the paths have none at the front, so for base "X/" and tickets the
    // result is "X/api/v1/user"; this relies on baseURL ending in a slash.
    return "$baseURL$path"
}
