/*
 * Groups the payment API calls. Each call makes a new RequestBuilder and hands it an
 * AtherEventType, the token and the caller's callbacks. GET calls pick the endpoint by event type
 * alone, except payment details, which also passes a session path. POST calls also send a request
 * body with default ChargingParameters. Results arrive only through the success and failure
 * callbacks, never as return values, and the Double given to success is whatever RequestBuilder
 * supplies.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentTransactionResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.EmailInvoiceRequest
import com.midetia.cosmopolitan.dataModels.requestModels.GenerateBulkOrderRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PaymentTransactionRequest
import com.midetia.cosmopolitan.networking.RequestBuilder

object PaymentServices {
    /**
     * Fetches pending payments typed as PendingLEVPaymentResponse, while the V2 and V3 variants
     * below type their result as PendingPaymentsByUserResponse.
     */
    fun getPendingPaymentByUser(
        token : String,
        success: (Double, PendingLEVPaymentResponse) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        // A fresh builder is made for every call rather than kept on this object.
        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPGetRequest(
            eventType = AtherEventType.PENDING_PAYMENT,
            token = token,
            success = success,
            failure = failure,
        )
    }

    /**
     * Same shape as getPendingPaymentByUserV2, differing only in the PENDING_PAYMENT_V3 event
     * type.
     */
    fun getPendingPaymentV3(
        token : String,
        success: (Double, PendingPaymentsByUserResponse) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPGetRequest(
            eventType = AtherEventType.PENDING_PAYMENT_V3,
            token = token,
            success = success,
            failure = failure,
        )
    }

    /**
     * Looks up payments for one session. The first two arguments are positional, so their order
     * must match createHTTPGetRequest's parameter list.
     */
    fun getPaymentDetails(
        sessionID : String,
        token : String,
        success: (Double, PaymentsData) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPGetRequest(
            AtherEventType.PAYMENT_DETAILS,
            "/$sessionID",
            token = token,
            success = success,
            failure = failure,
        )
    }

    /**
     * Posts a payment transaction update, passing default ChargingParameters() to fill the
     * builder's parameter, as the other POST calls here do.
     */
    fun updatePaymentTransaction(
        paymentTransactionRequest: PaymentTransactionRequest,
        token : String,
        success: (Double, PaymentTransactionResponse) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPPostRequest(
            eventType = AtherEventType.PAYMENT_TRANSACTION,
            chargingParameters = ChargingParameters(),
            token = token,
            requestBody = paymentTransactionRequest,
            success = success,
            failure = failure,
        )
    }

    /**
     * Asks the server to email an invoice, with success typed as CommonSuccessResponse.
     */
    fun emailInvoice(
        emailInvoiceRequest: EmailInvoiceRequest,
        token : String,
        success: (Double, CommonSuccessResponse) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPPostRequest(
            eventType = AtherEventType.EMAIL_INVOICE,
            chargingParameters = ChargingParameters(),
            token = token,
            requestBody = emailInvoiceRequest,
            success = success,
            failure = failure,
        )
    }

    /**
     * Reads the wallet points for the user behind the given token.
     */
    fun getWalletPoints(
        token : String,
        success: (Double, GetWalletPointsResponse) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPGetRequest(
            eventType = AtherEventType.GET_WALLET_POINTS,
            token = token,
            success = success,
            failure = failure,
        )
    }

    /**
     * Differs from getPendingPaymentByUser in both the event type and the result type, which it
     * shares with the V3 call.
     */
    fun getPendingPaymentByUserV2(
        token : String,
        success: (Double, PendingPaymentsByUserResponse) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPGetRequest(
            eventType = AtherEventType.PENDING_PAYMENT_V2,
            token = token,
            success = success,
            failure = failure,
        )
    }

    /**
     * Creates a bulk order from the request body. Its GenerateBulkOrderData result matches what
     * EmailInvoiceGenerateBulkOrderCallback expects.
     */
    fun generateBulkOrder(
        generateOrderRequest: GenerateBulkOrderRequest,
        token : String,
        success: (Double, GenerateBulkOrderData) -> Unit,
        failure: (CustomError) -> Unit,
    ) {

        val requestBuilder = RequestBuilder()
        requestBuilder.createHTTPPostRequest(
            eventType = AtherEventType.GENERATE_BULK_ORDER,
            chargingParameters = ChargingParameters(),
            token = token,
            requestBody = generateOrderRequest,
            success = success,
            failure = failure,
        )
    }
}
