package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.cosmopolitan.networking.RequestBuilder

/**
 * Stateless wrappers: each call builds a new RequestBuilder and passes the token and both
 * callbacks through unchanged. The AtherEventType picks the request; these methods do no retrying
 * and no validation.
 */
object QRChargingServices {


    fun getFareEstimation(
        podUUID: String,
        token: String,
        success: ((responseTime: Double, response: FareEstimationData) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
        // The explicit ChargingParameters? type is what the null passed as the parameters argument
        // below is checked against.
        val parameter: ChargingParameters? = null
        // The id is put in as "/$podUUID" with no encoding. An empty id gives just "/", and a
        // slash inside the id adds another path segment.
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
     * The request body is startChargeRequest, and chargingParameters goes in the parameters
     * position. The only difference from startChargeSemiPrivate is START_CHARGE_QR.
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
     * The success callback takes a non-null ChargingSessionData, while the V2 and V3 variants take
     * a nullable one.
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
     * The success callback gets a ChargingSessionData, not a stop-specific type, so it shares its
     * model with getSessionDetails.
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
     * The success callback gets FeedbackTagsResponse?, so callers must handle null. The category
     * goes into the path the same way as the ids.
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
     * The whole list is the request body, and an empty list is passed on as is. A new default
     * ChargingParameters() is used instead of null.
     */
    fun submitSessionFeedback(
        sessionFeedbackRequest: List<SessionFeedbackRequest>,
        token: String,
        success: ((responseTime: Double, response: CommonSuccessResponse) -> Unit),
        failure: ((CustomError) -> Unit)
    ) {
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
     * Uses GET_QR_DETAILS_V2. The QRData passed to success is nullable.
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
     * Same arguments and response type as startCharging, but sent as START_CHARGE_SEMI_PRIVATE.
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
     * V2 and V3 differ only in their event type. Both build the same "/$sessionUUID" path and both
     * pass a nullable ChargingSessionData.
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
     * The body type is QRStopChargeRequest, shared with stopCharging. Only the event type differs.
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
