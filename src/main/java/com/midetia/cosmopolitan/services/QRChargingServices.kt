/*
 * Wraps the charging backend's HTTP endpoints in callback-style functions. Each public function in
 * QRChargingServices creates a fresh RequestBuilder and hands it an event type, a path suffix or
 * request body, a token and two callbacks. GET calls go through createHTTPGetRequest, which checks
 * the status and decodes the body into the model tied to the event type. Most bodies then pass
 * through a ParseHTTPResponses parser, and the result is reported with the measured response time.
 * POST calls go through the builder's createHTTPPostRequest. No state is kept between calls, and
 * the GET helper closes its builder's client after each attempt.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest

/**
 * Sends a GET for eventType and routes the outcome to exactly one of success or failure. Callbacks
 * get the elapsed time first, then the parsed model of the event (ChargingSessionData for session
 * details). Inline with reified T and
 * crossinline lambdas so the callbacks can be called from inside the launched coroutines.
 */
internal suspend inline fun <reified T> RequestBuilder.createHTTPGetRequest(
    eventType: AtherEventType,
    urlParameters:String,
    queryParams : T?,
    token:String,
    crossinline success:(Double,Any?)->Unit,
    noinline failure:(CustomError)->Unit){
    // runCatching catches any exception from the call, body decoding, parsing or a directly
    // invoked callback, so a network failure or malformed body ends in the onFailure handler below
    // rather than escaping to the caller.
    runCatching {
        // queryParams reaches the API only if it is already a HashMap<String,String>. Every
        // wrapper below passes a null ChargingParameters?, so the cast yields null and only
        // urlParameters shapes the request, for example "/abc-123" for pod ID abc-123.
        val responses = this.callGetApi(eventType,urlParameters,queryParams as? HashMap<String,String>,token)
        // Measured once here and captured by every success path and by the distance-error path, so
        // all of them report the same elapsed time.
        val duration = responseTime(responses)
        // Only 200 counts as success; any other status, including other 2xx codes such as 201 or
        // 204, takes the error branch.
        when(responses.status){
            HttpStatusCode.OK ->{
                // The event type selects both the model the body is decoded into and the parser
                // applied to it; a body that doesn't match the model makes body() throw, which
                // lands in onFailure.
                when(eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        val response:List<LocationsV2Item> = responses.body()
                        ParseHTTPResponses.getLocationsV2Data(response,
                            ) {
                                // The lambda given to the parser launches success in a new scope
                                // on Dispatchers.Default, so the callback runs asynchronously on a
                                // background thread, and an exception thrown inside it is not
                                // caught by the surrounding runCatching.
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        val response:List<LocationsV2Item> = responses.body()
                        ParseHTTPResponses.getFavRecentsData(response,
                            ){
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        val response:QRResponse = responses.body()
                        ParseHTTPResponses.getQRData(response,
                           ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_FARE_ESTIMATION -> {
                        val response:List<FareEstimationResponse> = responses.body()
                        ParseHTTPResponses.getFareEstimationData(response,
                             ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    // The plain session-details event decodes SessionDetails, not the
                    // SessionDetailsResponse model used by the V2 and V3 events.
                    AtherEventType.GET_SESSION_DETAILS -> {
                        val response:SessionDetails = responses.body()
                        ParseHTTPResponses.getSessionsData(response
                        ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    // V2 and V3 decode the same SessionDetailsResponse model and differ only in
                    // which parser builds the result.
                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        val response:SessionDetailsResponse = responses.body()
                        ParseHTTPResponses.getSessionsDataV2(response,
                             ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        val response:SessionDetailsResponse = responses.body()
                        ParseHTTPResponses.getSessionsDataV3(response,
                           ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    // Unlike the other parsers, getDistance takes a second lambda for a parse
                    // error, so a 200 response can still end in failure.
                    AtherEventType.GET_DISTANCE -> {
                        val response: GoogleApiDistanceResponse = responses.body()
                        ParseHTTPResponses.getDistance(response,
                            {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            },{
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    // The parser's error is passed on with its status code
                                    // set to 200 and this request's duration.
                                    failure(it.copy(
                                        errorCode = HttpStatusCode.OK.value,
                                        responseTime = duration
                                    ))
                                }
                            })
                    }
                    AtherEventType.PAYMENT_DETAILS -> {
                        val response: PaymentDetailsResponse = responses.body()
                        ParseHTTPResponses.getPaymentsData(response,
                            ){
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.SESSION_HISTORY -> {
                        val response: SessionHistoryResponse = responses.body()
                        ParseHTTPResponses.getSessionDisplayData(response,
                           ){
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    // Feedback tags skip parsing and the extra coroutine: the decoded response
                    // goes to success at once, on the current coroutine.
                    AtherEventType.GET_FEEDBACK_TAGS -> {
                        val response: FeedbackTagsResponse = responses.body()
                        success(duration, response)
                    }
                    else -> {
                        // Any other event returns the charging session data directly
                        val response: ChargingSessionData = responses.body()
                        // Called directly like the feedback-tags case, so an exception thrown by
                        // the callback here is caught by runCatching and routed to onFailure.
                        success(duration, response)
                    }
                }
            }
            else->{
                // The error body is read as raw text so that getErrorModel receives it whatever
                // its format.
                val reason = responses.bodyAsText()
                val parsedReason = getErrorModel(reason)
                // failure runs synchronously here with the HTTP status code, the parsed reason and
                // a new responseTime reading of the same response.
                failure(CustomError(
                    responses.status.value,
                    parsedReason,
                    responseTime(responses)
                ))
            }
        }
    }.also {
        // also runs whether runCatching succeeded or failed, so the client is closed before any
        // error report is launched; callbacks launched on Dispatchers.Default may still be pending
        // at this point.
        this.closeHttpClient()
    }.onFailure { exception ->
        coroutineScope.launch(Dispatchers.Default) {
            // The exception is reported asynchronously on coroutineScope, together with the
            // builder itself and failure, so the caller's failure callback is reached only through
            // SessionDetailsErrorReport.
            SessionDetailsErrorReport(exception, this@createHTTPGetRequest, failure)
        }
    }
}

/**
 * Each function builds its own RequestBuilder per call, so no two calls share a builder or its
 * client.
 */
object QRChargingServices {


    /**
     * Fare estimate for a pod: GET_FARE_ESTIMATION with the pod UUID as the path, parsed by
     * getFareEstimationData before success runs.
     */
    fun getFareEstimation(
        podUUID: String,
        token: String,
        success: ((responseTime: Double, response: FareEstimationData) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        // The typed null fixes the reified T as ChargingParameters?; the cast inside the helper
        // then sends no query parameters.
        val parameter: ChargingParameters? = null
        RequestBuilder().createHTTPGetRequest(
            AtherEventType.GET_FARE_ESTIMATION,
            "/$podUUID",
            parameter,
            token,
            success,
            failure
        )
    }


    /**
     * Starts a QR session by POSTing startChargeRequest as the body, with chargingParameters
     * passed alongside for createHTTPPostRequest to apply.
     */
    fun startCharging(
        chargingParameters: ChargingParameters,
        startChargeRequest: StartChargeRequest,
        token: String,
        success: ((responseTime: Double, response: StartChargeResponse) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.START_CHARGE_QR,
            chargingParameters,
            token,
            startChargeRequest,
            success,
            failure
        )
    }


    /**
     * Fetches a session by UUID through GET_SESSION_DETAILS, whose SessionDetails body is parsed
     * by getSessionsData.
     */
    fun getSessionDetails(
        sessionUUID: String,
        token: String,
        success: ((responseTime: Double, response: ChargingSessionData) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        val parameter: ChargingParameters? = null
        RequestBuilder().createHTTPGetRequest(
            AtherEventType.GET_SESSION_DETAILS,
            "/$sessionUUID",
            parameter,
            token,
            success,
            failure
        )
    }

    /**
     * Stops a QR session with qrStopChargeRequest as the body under STOP_CHARGE_QR; it shares its
     * request and success types with stopChargeSemiPrivate below.
     */
    fun stopCharging(
        chargingParameters: ChargingParameters,
        qrStopChargeRequest: QRStopChargeRequest,
        token: String,
        success: ((responseTime: Double, response: ChargingSessionData) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.STOP_CHARGE_QR,
            chargingParameters,
            token,
            qrStopChargeRequest,
            success,
            failure
        )
    }

    /**
     * The category becomes the path suffix, and the tags reach success unparsed as the decoded
     * FeedbackTagsResponse.
     */
    fun getFeedBackTags(
        category: String,
        token: String,
        success: ((responseTime: Double, response: FeedbackTagsResponse?) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        val parameter: ChargingParameters? = null
        RequestBuilder().createHTTPGetRequest(
            AtherEventType.GET_FEEDBACK_TAGS,
            "/$category",
            parameter, token,
            success,
            failure
        )
    }

    /**
     * Sends every feedback entry in the list in one POST under SUBMIT_FEEDBACK.
     */
    fun submitSessionFeedback(
        sessionFeedbackRequest: List<SessionFeedbackRequest>,
        token: String,
        success: ((responseTime: Double, response: CommonSuccessResponse) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        // A default ChargingParameters() is passed because this call takes no parameters from its
        // caller.
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.SUBMIT_FEEDBACK,
            ChargingParameters(),
            token,
            sessionFeedbackRequest,
            success,
            failure
        )
    }


    /**
     * Looks up a pod by ID with GET_QR_DETAILS_V2; the decoded QRResponse goes through getQRData
     * before success runs.
     */
    fun getQRDetails(
        podID: String,
        token: String,
        success: ((responseTime: Double, response: QRData? ) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        val parameter: ChargingParameters? = null
        RequestBuilder().createHTTPGetRequest(
            AtherEventType.GET_QR_DETAILS_V2,
            "/$podID",
            parameter, token,
            success,
            failure
        )
    }


    /**
     * Same arguments and callback types as startCharging; only the event type
     * START_CHARGE_SEMI_PRIVATE differs.
     */
    fun startChargeSemiPrivate(
        chargingParameters: ChargingParameters,
        startChargeRequest: StartChargeRequest,
        token: String,
        success: ((responseTime: Double, response: StartChargeResponse) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.START_CHARGE_SEMI_PRIVATE,
            chargingParameters,
            token,
            startChargeRequest,
            success,
            failure
        )
    }

    /**
     * Same session UUID path as getSessionDetails, but decoded as SessionDetailsResponse and
     * parsed by getSessionsDataV2.
     */
    fun getSessionDetailsV2(
        sessionUUID: String,
        token: String,
        success: ((responseTime: Double, response: ChargingSessionData? ) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        val parameter: ChargingParameters? = null
        RequestBuilder().createHTTPGetRequest(
            AtherEventType.GET_SESSION_DETAILS_V2,
            "/$sessionUUID",
            parameter,
            token,
            success,
            failure
        )
    }

    /**
     * Same path and model as the V2 call; only the event type and the parser getSessionsDataV3
     * differ.
     */
    fun getSessionDetailsV3(
        sessionUUID: String,
        token: String,
        success: ((responseTime: Double, response: ChargingSessionData?) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        val parameter: ChargingParameters? = null
        RequestBuilder().createHTTPGetRequest(
            AtherEventType.GET_SESSION_DETAILS_V3,
            "/$sessionUUID",
            parameter,
            token,
            success,
            failure
        )
    }

    /**
     * Mirrors stopCharging under STOP_CHARGE_SEMI_PRIVATE and reuses QRStopChargeRequest as its
     * body type.
     */
    fun stopChargeSemiPrivate(
        chargingParameters: ChargingParameters,
        qrStopChargeSemiPrivateRequest: QRStopChargeRequest,
        token: String,
        success: ((responseTime: Double, response: ChargingSessionData) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.STOP_CHARGE_SEMI_PRIVATE,
            chargingParameters,
            token,
            qrStopChargeSemiPrivateRequest,
            success,
            failure
        )
    }

}
