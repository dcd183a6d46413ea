/*
 * Defines charging-session, feedback, bulk-order, wallet and semi-private location API calls as
 * subtypes, each picking an event type, request body and response type for ApiEvent. Most bodies
 * are built inside the subtype from constants, so a constructor field changes the call only where
 * it reaches a superclass argument. Every subtype needs a token, and only session data and
 * feedback tags set URL parameters.
 */
package com.obbetia.networkutils.apievents

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.dataModels.requestModels.GenerateBulkOrderRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PublicCommunityRecentFavouriteRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionHistoryRequest
import com.midetia.cosmopolitan.gridcore.PaymentStatus
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.gridcore.ReviewCategory
import com.midetia.cosmopolitan.gridcore.models.LocationsData

sealed class ChargingEvent<Request, Response, Params>(
    type: AtherEventType,
    requiresToken: Boolean = true,
    urlParameters: String = "",
    request: Request,
) : ApiEvent<Request, Response, AtherEventType, String>(
    type = type,
    requiresToken = requiresToken,
    urlParameters = urlParameters,
    request = request,
) {
    /**
     * The flag picks the endpoint: true sends GET_SESSION_DETAILS and the default false sends
     * GET_SESSION_DETAILS_V2. In both cases sessionId becomes the URL parameter and the body is an
     * empty string.
     */
    data class GetChargingSessionData(
        val isSessionDetails: Boolean = false, // Selects the event type of the request
        val sessionId: String = "",
    ) : ChargingEvent<Any, ChargingSessionData, String>(
        type = if (isSessionDetails) AtherEventType.GET_SESSION_DETAILS else AtherEventType.GET_SESSION_DETAILS_V2,
        request = "",
        urlParameters = sessionId,
    )

    /**
     * The single instance always sends the URL parameter "charging" with an empty body.
     */
    data object GetChargingSessionTags :
        ChargingEvent<Any, FeedbackTagsResponse, ReviewCategory>(
            type = AtherEventType.GET_FEEDBACK_TAGS,
            request = "",
            urlParameters = "charging"
        )

    /**
     * The request type is a list, so the one feedback is wrapped in a one-element list, and the
     * response is typed Unit.
     */
    data class SubmitChargingSessionFeedback(
        val data: SessionFeedbackRequest
    ) : ChargingEvent<List<SessionFeedbackRequest>, Unit, Any>(AtherEventType.SUBMIT_FEEDBACK, request = listOf(data))

    /**
     * The body is always a GenerateBulkOrderRequest for the public pod type, whatever data holds.
     */
    data class GetBulkOrderData(
        val data: String = ""
    ) :  ChargingEvent<Any, GenerateBulkOrderData, String>(AtherEventType.GENERATE_BULK_ORDER, request = GenerateBulkOrderRequest(PodType.PUBLIC.type))

    data class GetPendingPaymentDetails(
        val data: String = ""
    ) :  ChargingEvent<Any, PendingPaymentsByUserResponse, String>(AtherEventType.PENDING_PAYMENT_V2, request = "")

    data class GetSemiPrivateCityNameList(
        val data: String = ""
    ) :  ChargingEvent<Any, List<String>, String>(AtherEventType.GET_SEMI_PRIVATE_CITIES, request = "")

    /**
     * Every instance sends the same body, the "recent" list with "lev" as its second argument.
     */
    data class GetSemiPrivateRecentList(
        val data: String = ""
    ) :  ChargingEvent<Any, List<LocationsData>, String>(
        AtherEventType.GET_FAVOURITES_RECENTS, request = PublicCommunityRecentFavouriteRequest(
            "recent",
            "lev"
        )
    )

    /**
     * The body limits history to public pods with PENDING payment status, and no other filter can
     * be set here.
     */
    data class GetSessionHistoryDetails(
        val data: String = ""
    ) :  ChargingEvent<Any, List<SessionDisplayData>, String>(AtherEventType.SESSION_HISTORY, request = SessionHistoryRequest(PodType.PUBLIC,
        PaymentStatus.PENDING))

    /**
     * Wallet points are fetched with an empty-string body and the default token requirement.
     */
    data class GetWalletDetails(
        val data: String = ""
    ) :  ChargingEvent<Any, GetWalletPointsResponse, String>(AtherEventType.GET_WALLET_POINTS, request = "")
}
