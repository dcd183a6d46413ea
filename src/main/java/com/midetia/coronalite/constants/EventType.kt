/*
 * Names each API operation. Because getAPIURL's when has no else branch, every constant here needs
 * a path mapping there.
 */
package com.midetia.coronalite.constants

enum class EventType {
    Get_All_Tickets,
    Get_Ticket_Details,
    Close_Ticket,
    Service_card_Details,
    Ongoing_Service_Details,
    Generate_Login_OTP,
    Generate_OTP_WITH_TOKEN,
    Verify_OTP_WITH_TOKEN,
    Verify_Login_OTP,
    Signup,
    ChangePhoneNo,
    GeneratePostOrderOTP,
    VerifyPostOrderOTP,
    WarrantyDetails,
    FAQDetails
}
