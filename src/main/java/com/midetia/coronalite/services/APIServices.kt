/*
 * Routes one generic HTTP request to a ticket or login service call chosen by the event type.
 * makeHTTPCall takes an untyped request, URL parameters and success block. It casts each one to
 * the concrete type the chosen service expects, and passes the header and failure block through
 * unchanged. Nothing is stored between calls, so each call is a single stateless dispatch.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPRequest
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.SignupRequest
import com.midetia.coronalite.dataModels.requestModels.TicketDetailsParameters
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyPostOrderOTPRequest
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.OnGoingServiceRequest
import com.midetia.coronalite.dataModels.responseModels.TicketData
import com.midetia.coronalite.dataModels.responseModels.TicketDetails

object APIServices {

    /**
     * The caller must pass a request and URL parameters whose runtime types match the branch for
     * eventType. Otherwise the `as` cast throws ClassCastException before any service call is
     * made. The SuccessBlock casts are unchecked because of generic erasure, so a wrong
     * responseType is not caught here and only shows up when the block receives its value.
     * Arguments a branch does not use are ignored.
     */
    fun <requestType, urlParameterType, responseType> makeHTTPCall(
        eventType: EventType,
        header: Header,
        request: requestType,
        urlParameters: urlParameterType,
        success: SuccessBlock<responseType>,
        failure: APIFailureBlock
    ) {
        when (eventType) {
            EventType.Get_All_Tickets -> TicketServices.getAllTickets(
                urlParameters as AllTicketsParameters,
                header,
                success as SuccessBlock<AllTickets>,
                failure
            )
            EventType.Get_Ticket_Details -> TicketServices.getTicketDetails(
                urlParameters as TicketDetailsParameters,
                header,
                success as SuccessBlock<TicketDetails>,
                failure
            )
            // Closing a ticket is the only branch that sends both a request body and URL
            // parameters. It reuses the same TicketDetailsParameters type that the details lookup
            // takes.
            EventType.Close_Ticket -> TicketServices.closeTicket(
                request as CloseTicketRequest,
                urlParameters as TicketDetailsParameters,
                header,
                success as SuccessBlock<CloseTicketResponse>,
                failure
            )
            // Here the URL parameter must be a plain Int. For example, passing 42 works, while
            // passing a String or Long throws at the cast.
            EventType.Service_card_Details -> TicketServices.serviceCardData(
                urlParameters as Int,
                header,
                success as SuccessBlock<Any?>,
                failure
            )
            // This branch takes an OnGoingServiceRequest value as its URL parameters, not as the
            // request body.
            EventType.Ongoing_Service_Details -> TicketServices.ongoingServiceData(
                urlParameters as OnGoingServiceRequest,
                header,
                success as SuccessBlock<Any?>,
                failure
            )
            EventType.Generate_Login_OTP -> LoginServices.generateOTP(
                request as LoginOTPRequest,
                header,
                success as SuccessBlock<Any?>,
                failure
            )
            EventType.Verify_Login_OTP -> LoginServices.verifyOTP(
                request as VerifyOTPRequest,
                header,
                success as SuccessBlock<Any?>,
                failure
            )

            EventType.Signup -> LoginServices.signupApi(
                request as SignupRequest,
                header,
                success as SuccessBlock<Any?>,
                failure
            )

            EventType.ChangePhoneNo -> LoginServices.changePhoneNo(
                request as ChangePhoneNoRequest,
                header,
                success as SuccessBlock<Any?>,
                failure
            )

            // From this branch through VerifyPostOrderOTP, the services take the header before the
            // request. makeHTTPCall's own parameter order stays the same, so callers need no
            // change.
            EventType.Generate_OTP_WITH_TOKEN -> LoginServices.generateOTPWithToken(
                header,
                request as GenerateOTPRequest,
                success as SuccessBlock<Any?>,
                failure
            )

            EventType.Verify_OTP_WITH_TOKEN -> LoginServices.verifyOTPWithToken(
                header,
                request as VerifyOTPWithTokenRequest,
                success as SuccessBlock<Any?>,
                failure
            )

            EventType.GeneratePostOrderOTP -> LoginServices.GeneratePostOrderOTP(
                header,
                request as GeneratePostOrderOTPRequest,
                success as SuccessBlock<Any?>,
                failure
            )

            EventType.VerifyPostOrderOTP -> LoginServices.verifyPostOrderOTP(
                header,
                request as VerifyPostOrderOTPRequest,
                success as SuccessBlock<Any?>,
                failure
            )
            // The warranty lookup expects the request argument itself to be a String and ignores
            // urlParameters.
            EventType.WarrantyDetails -> TicketServices.getWarrantyDetails(
                request as String,
                header,
                success as SuccessBlock<Any?>,
                failure
            )

            // The FAQ lookup needs only the header, so both request and urlParameters may be
            // anything, including null.
            EventType.FAQDetails -> TicketServices.getFAQDetails(
                header,
                success as SuccessBlock<Any?>,
                failure
            )
        }
    }
}
