/*
 * Defines each charger-issue, location and pending-payment API call as a subtype that fixes its
 * event type, request body and response type for the shared ApiEvent base. Every subtype keeps the
 * defaults, so each call needs a token and sends no URL parameters.
 */
package com.obbetia.networkutils.apievents

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData

import java.util.HashMap

sealed class CIEvent<Request, Response>(
    type: AtherEventType,
    requiresToken: Boolean = true,
    urlParameters: String = "",
    request: Request,
) : ApiEvent<Request, Response, AtherEventType, String>(
    type = type,
    requiresToken = requiresToken,
    urlParameters = urlParameters,
    request = request,
){
    /**
     * Requests all issues with an empty Any() body and decodes the response as a map of string
     * keys to string values.
     */
    data object GetChargerIssues : CIEvent<Any, HashMap<String,String>>(AtherEventType.GET_ALL_ISSUES, request = Any())

    data class GetGridLocations(
        val locationRequest: LocationsRequest
    ) : CIEvent<LocationsRequest, List<LocationsData?>>(
        type = AtherEventType.GET_LOCATIONS_LIST_V2,
        request = locationRequest
    )

    data class  ReportChargerIssues(
        val data: ReportIssueApiRequest
    ) :CIEvent<ReportIssueApiRequest, Any>(AtherEventType.CREATE_ISSUE, request = data)

    /**
     * Uses the same PENDING_PAYMENT_V2 type as ChargingEvent.GetPendingPaymentDetails, but sends
     * Any() as the body instead of an empty string.
     */
    data object PendingPaymentByUser : CIEvent<Any,PendingPaymentsByUserResponse>(AtherEventType.PENDING_PAYMENT_V2, request = Any())
}
