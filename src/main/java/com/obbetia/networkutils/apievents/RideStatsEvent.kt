/*
 * Ride statistics events built on CP_EventType. Each one places a scooter ID either in the URL
 * parameters or in a request body for ApiEvent. Highlight events carry the ID as the URL parameter
 * with an empty-string body. Ride list and ride detail events leave the URL parameters empty and
 * wrap the ID in a request model.
 */
package com.obbetia.networkutils.apievents

import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.dataModels.requestModels.RideAPIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.RideDetailsAPIRequest
import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse

/**
 * requiresToken defaults to true, and no subclass overrides it, so every ride event asks for a
 * token.
 */
sealed class RideStatsEvent<Request, Response, Params>(
    type: CP_EventType,
    requiresToken: Boolean = true,
    urlParameters: Params,
    request: Request
) : ApiEvent<Request, Response, CP_EventType, Params>(
    type,
    requiresToken,
    urlParameters,
    request
) {

    /**
     * scooterID goes only into urlParameters, and the body stays an empty string.
     */
    data class GetRideHighlightDetails (
        val scooterID: String
    ) : RideStatsEvent<String, HighlightsResponse, String> (
        type = CP_EventType.HIGHLIGHTS,
        urlParameters = scooterID,
        request = ""
        )

    /**
     * This shares CP_EventType.RIDES with GetPreviousRidesDetails but fixes limit to 1 and
     * nextPage to null. For example, scooter "S1" gives RideAPIRequest("S1", 1, null).
     */
    data class GetRecentRideDetails(
        val scooterID: String
    ) : RideStatsEvent<RideAPIRequest, RideResponse, String>(
        type = CP_EventType.RIDES,
        urlParameters = "",
        request = RideAPIRequest(scooterId = scooterID, limit = 1, nextPage = null)
    )

    /**
     * limit and nextPage are copied into RideAPIRequest as given, and nextPage may be null.
     */
    data class GetPreviousRidesDetails(
        val scooterID: String,
        val limit: Int,
        val nextPage: Long?
    ) : RideStatsEvent<RideAPIRequest, RideResponse, String>(
        type = CP_EventType.RIDES,
        urlParameters = "",
        request = RideAPIRequest(scooterId = scooterID, limit = limit, nextPage = nextPage)
    )

    /**
     * rideId picks one ride of the scooter, and both values go into the RideDetailsAPIRequest body
     * rather than the URL.
     */
    data class GetRideStatsDetails(
        val scooterID: String,
        val rideId: Long
    ) : RideStatsEvent<RideDetailsAPIRequest, RideDetailsResponse, String>(
        type = CP_EventType.RIDE_DETAILS,
        urlParameters = "",
        request = RideDetailsAPIRequest(scooterId = scooterID, rideId = rideId)
        )

    /**
     * This follows the same shape as GetRideHighlightDetails but uses
     * CP_EventType.MONTHLY_HIGHLIGHTS and a MonthlyHighlightsResponse.
     */
    data class GetMonthlyHighlightDetails (
        val scooterID: String
    ) : RideStatsEvent<String, MonthlyHighlightsResponse, String> (
        type = CP_EventType.MONTHLY_HIGHLIGHTS,
        urlParameters = scooterID,
        request = ""
    )

    /**
     * scooterID is again the only URL parameter, paired with HOME_ODO_SAVING_HIGHLIGHTS and an
     * empty body.
     */
    data class GetHomeOdoSavingsHighlightsData (
        val scooterID: String
    ) : RideStatsEvent<String, HomeOdoSavingsHighlightsResponse, String> (
        type = CP_EventType.HOME_ODO_SAVING_HIGHLIGHTS,
        urlParameters = scooterID,
        request = ""
    )

}
