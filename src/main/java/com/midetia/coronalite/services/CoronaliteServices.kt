package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.LibConstants
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.TicketData
import com.midetia.coronalite.dataModels.responseModels.TicketDetails
import com.midetia.coronalite.helpers.ServerURL

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object CoronaliteServices {

    /**
     * This function is responsible for making the API calls
     * @param eventType type of the event that we want to initiate
     * @param request the data that we want to send to the server
     * @param urlParameters the url parameters that are to be passed in the url
     * @param onSuccess block that will be called on the success of the api call and will have the required data from the server casted in the required format
     * @param onFailure block that will be called on the failure of the api call
     */
    fun <requestType, urlParameterType, responseType> makeHTTPCall(
        eventType: EventType,
        header: Header,
        request: requestType,
        urlParameters: urlParameterType,
        onSuccess: SuccessBlock<responseType>,
        onFailure: APIFailureBlock
    ) {
        // Passes everything through unchanged, so the type rules and casts of
        // APIServices.makeHTTPCall apply to every caller of this method.
        APIServices.makeHTTPCall(
            eventType,
            header,
            request,
            urlParameters,
            onSuccess,
            onFailure
        )
    }


    /**
     * this function sets the serverURL
     * @param baseURL url that we want to set
     */

    fun setServerURL(baseURL: String) {
        // Overwrites a shared global value, so the new base URL takes effect for every call made
        // after this one.
        ServerURL.setServerURL(baseURL)
    }

    /**
     * The base URL every later call uses; assigning it has the same effect as setServerURL.
     */
    var serverURL: String
        get() = ServerURL.baseURL
        @JvmName("updateServerURL")
        set(value) {
            ServerURL.setServerURL(value)
        }

    /**
     * this function sets whether the LogData should be shown to the user
     * @param showLogsData true if we want to print logs else false
     */

    fun printLogsData(showLogsData: Boolean) {
        // Sets a shared flag, so the change affects logging for every later call, not only the
        // next one.
        LibConstants.printLogsData = showLogsData
    }

    /**
     * this function returns the ticketData from a string in JSON format
     * @param ticketsData json string
     */

    fun returnMockTicketData(ticketsData: String): TicketData {
        // Uses the default Json configuration, so a key not declared in TicketData or malformed
        // input throws instead of being skipped.
        return Json.decodeFromString(ticketsData)
    }

    /**
     * this function returns the ticketDetails from a string in JSON format
     * @param ticketDetailsData json string
     */

    fun returnMockTicketDetailsData(ticketDetailsData: String): TicketDetails {
        // Throws on malformed JSON or on keys that TicketDetails does not declare, in the same way
        // as the ticket data decoder above.
        return Json.decodeFromString(ticketDetailsData)
    }

}
