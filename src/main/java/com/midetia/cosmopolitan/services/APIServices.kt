/*
 * Routes one generic HTTP request to the service method that handles its event type, turning a
 * loosely typed request and URL parameters into the models each service expects. A caller passes
 * an AtherEventType, the user's token, a request body, URL parameters and success and failure
 * callbacks. makeHTTPCall picks a branch, casts request and urlParameters to that branch's types,
 * and hands the token and callbacks on. It returns Unit, so results reach the caller only through
 * the callbacks the service invokes. The object has no fields, so calls need no particular order.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.DistanceRequest
import com.midetia.cosmopolitan.dataModels.requestModels.EmailInvoiceRequest
import com.midetia.cosmopolitan.dataModels.requestModels.GenerateBulkOrderRequest
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsUUIDRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PaymentTransactionRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PublicCommunityRecentFavouriteRequest
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionHistoryRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.cosmopolitan.gridcore.PodType

/**
 * Stateless: its only member is makeHTTPCall.
 */
object APIServices {
    /**
     * The reified type parameters let callers leave the types to inference, and each branch casts
     * to the types its service needs. Preconditions: request and urlParameters must have the types
     * the chosen branch casts to, or the cast throws ClassCastException before any service is
     * called. responseType must match the model the service delivers, because the success cast
     * below is not checked at runtime.
     */
    inline fun <reified requestType, reified urlParameterType, reified responseType> makeHTTPCall(
        eventType: AtherEventType,
        token: String,
        request: requestType,
        urlParameters: urlParameterType,
        noinline success: (totalCount: Double, responseData: responseType) -> Unit,
        noinline failure: (error: CustomError) -> Unit
    ) {
        // Each service takes a callback typed with its own response model; the caller's callback
        // is handed on as one that accepts any value.
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
        val success = success as (Double, Any?) -> Unit
        // Dispatches each event type to the service that handles it
        when (eventType) {

            // urlParameters must be a String, and request is not read in this branch.
            AtherEventType.GET_FARE_ESTIMATION -> {
                QRChargingServices.getFareEstimation(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            // Starting needs both ChargingParameters for the URL and a StartChargeRequest body.
            // STOP_CHARGE_QR and the semi-private start and stop branches follow the same pattern
            // with their own request types.
            AtherEventType.START_CHARGE_QR -> {
                QRChargingServices.startCharging(
                    urlParameters as ChargingParameters,
                    request as StartChargeRequest,
                    token,
                    success,
                    failure
                )

            }

            // Session details, feedback tags, QR details, location details, payment details and
            // the V2 and V3 session lookups all take only a String URL parameter and ignore
            // request.
            AtherEventType.GET_SESSION_DETAILS -> {
                QRChargingServices.getSessionDetails(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.STOP_CHARGE_QR -> {
                QRChargingServices.stopCharging(
                    urlParameters as ChargingParameters,
                    request as QRStopChargeRequest,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_FEEDBACK_TAGS -> {
                QRChargingServices.getFeedBackTags(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            // The body is a list of SessionFeedbackRequest. Because of erasure, this cast checks
            // only that request is a List, so the caller must supply the right element type.
            // urlParameters is not read.
            AtherEventType.SUBMIT_FEEDBACK -> {
                QRChargingServices.submitSessionFeedback(
                    request as List<SessionFeedbackRequest>,
                    token,
                    success,
                    failure
                )
            }

            // No token is forwarded here: distance goes to GoogleApiServices. urlParameters
            // carries the whole DistanceRequest, and request is ignored.
            AtherEventType.GET_DISTANCE -> {
                GoogleApiServices.getDistance(
                    urlParameters as DistanceRequest,
                    success,
                    failure
                )
            }

            // Three event types share one service method. eventType is forwarded so that method
            // receives which of add favourite, remove favourite or remove recent was requested.
            // request must be a LocationsUUIDRequest for all three.
            AtherEventType.ADD_PUBLIC_FAVOURITE,
            AtherEventType.REMOVE_PUBLIC_FAVOURITE,
            AtherEventType.REMOVE_COMMUNITY_RECENT -> {
                LocationServices.addRemoveFavouriteRecent(
                    eventType,
                    request as LocationsUUIDRequest,
                    token,
                    success,
                    failure
                )
            }

            // This branch and the locations list, payment transaction, email invoice, bulk order,
            // issue creation and session history branches read only request and ignore
            // urlParameters. Callers can pass any value there, as getLocationsV2List passes an
            // empty string.
            AtherEventType.GET_FAVOURITES_RECENTS -> {
                LocationServices.getFavouriteAndRecentList(
                    request as PublicCommunityRecentFavouriteRequest,
                    token,
                    success,
                    failure
                )
            }

            // Takes only the token and ignores request and urlParameters, as the pending payment,
            // all-issues and wallet points branches also do.
            AtherEventType.GET_SEMI_PRIVATE_CITIES -> {
                LocationServices.getSemiPrivateCitiesList(
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                LocationServices.getLocationsListV2(
                    request as LocationsRequest,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_LOCATION_DETAILS_V2 -> {
                LocationServices.getLocationDetailsV2Api(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_QR_DETAILS_V2 -> {
                QRChargingServices.getQRDetails(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.START_CHARGE_SEMI_PRIVATE -> {
                QRChargingServices.startChargeSemiPrivate(
                    urlParameters as ChargingParameters,
                    request as StartChargeRequest,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                QRChargingServices.stopChargeSemiPrivate(
                    urlParameters as ChargingParameters,
                    request as QRStopChargeRequest,
                    token,
                    success,
                    failure
                )
            }

            // The three pending-payment event types go to three separate PaymentServices methods,
            // so the V1, V2 or V3 lookup is chosen by event type, not by any argument.
            AtherEventType.PENDING_PAYMENT -> {
                PaymentServices.getPendingPaymentByUser(
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.PENDING_PAYMENT_V2 -> {
                PaymentServices.getPendingPaymentByUserV2(
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.PENDING_PAYMENT_V3 -> {
                PaymentServices.getPendingPaymentV3(
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.PAYMENT_DETAILS -> {
                PaymentServices.getPaymentDetails(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.PAYMENT_TRANSACTION -> {
                PaymentServices.updatePaymentTransaction(
                    request as PaymentTransactionRequest,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.EMAIL_INVOICE -> {
                PaymentServices.emailInvoice(
                    request as EmailInvoiceRequest,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_SESSION_DETAILS_V2 -> {
                QRChargingServices.getSessionDetailsV2(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_SESSION_DETAILS_V3 -> {
                QRChargingServices.getSessionDetailsV3(
                    urlParameters as String,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GET_ALL_ISSUES -> {
                LocationServices.getAllIssues(
                    token,
                    success,
                    failure
                )
            }

            // createIssue takes the token before the request, unlike the other services.
            AtherEventType.CREATE_ISSUE -> {
                LocationServices.createIssue(
                    token,
                    request as ReportIssueApiRequest,
                    success,
                    failure
                )
            }

            AtherEventType.GET_WALLET_POINTS -> {
                PaymentServices.getWalletPoints(
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.GENERATE_BULK_ORDER -> {
                PaymentServices.generateBulkOrder(
                    request as GenerateBulkOrderRequest,
                    token,
                    success,
                    failure
                )
            }

            AtherEventType.SESSION_HISTORY -> {
                SessionServices.getSessionHistory(
                    request as SessionHistoryRequest,
                    token,
                    success,
                    failure
                )
            }

            // The pod type is fixed to SEMI_PRIVATE, so this event can only fetch the semi-private
            // charging window; request and urlParameters are both ignored.
            AtherEventType.GET_CHARGING_WINDOW -> {
                SessionServices.getChargingWindow(
                    PodType.SEMI_PRIVATE,
                    token,
                    success,
                    failure
                )
            }
        }
    }
}
