/*
 * Posts an OTP verification request as JSON, with headers built from the token, and reports the
 * outcome through the success or failure callback. Only a 200 status counts as success and is read
 * as a LoginResponse; any other status becomes a CustomError with the status code, parsed error
 * body and response time. Exceptions are passed to handleRequestException on a new coroutine in
 * the builder's scope, and the client is closed in the finally block whatever the outcome.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.VerifyOTPRequest
import com.midetia.margarita.dataModels.responseModels.LoginResponse
import com.midetia.margarita.networking.RequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends request to server
 * @receiver : CoroutineScope
 * @param requestBuilder:RequestBuilder
 * @param eventType: AtherEventType
 * @param success : (Double, LoginResponse) -> Unit
 * @param failure : (CustomError) -> Unit
 * */
internal suspend fun CoroutineScope.verifyOTPPostRequest(
    requestBuilder: RequestBuilder,
    eventType: AtherEventType,
    success: (responseTime: Double,response:LoginResponse) -> Unit,
    failure: (error: CustomError) -> Unit,
    apiInput: VerifyOTPRequest?,
    token:String
) {
    try {
        val client = requestBuilder.httpClient
        val clientUrl = getAPIURL(eventType)
        val response = client.post(clientUrl) {
            contentType(ContentType.Application.Json)
            headers { AuthServicesVerifyOtpHeaders(token)(this) }
            // When apiInput is null the POST is sent with no body.
            if (apiInput != null) setBody(apiInput)
        }
        val responseTimeValue = requestBuilder.responseTime(response)
        if (response.status == HttpStatusCode.OK) {
            val responseObject: Any? =
                response.call.bodyNullable(typeInfo<LoginResponse>())
            // A null body on a 200 response makes this cast throw, so that case goes to the catch
            // block and is reported through failure.
            success.invoke(responseTimeValue, responseObject as LoginResponse)
        } else {
            failure.invoke(
                CustomError(
                    response.status.value,
                    requestBuilder.getErrorModel(
                        response.bodyAsText()
                    ),
                    requestBuilder.responseTime(response)
                )
            )
        }
    } catch (exception: Exception) {
        // The handler runs in a separate launched coroutine, so this function returns without
        // waiting for failure to be invoked.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleRequestException(
                exception = exception,
                requestBuilder = requestBuilder,
                failure = failure
            )
        }
    } finally {
        // Closing happens after every attempt, so each call needs a builder whose client has not
        // yet been closed.
        requestBuilder.closeHttpClient()
    }
}
