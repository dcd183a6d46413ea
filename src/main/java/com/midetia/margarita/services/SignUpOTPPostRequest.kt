/*
 * Sends a JSON POST to the URL chosen for the event type and reports the result through callbacks.
 * A 200 response is decoded into HTTPSuccessResponse and passed to success with its response time.
 * Any other status has its body parsed into an error model and goes to failure with the status
 * code and timing. Exceptions are handed to the builder's OTP error handler on a newly launched
 * coroutine, so failure can fire after invoke returns. The builder's client is closed after every
 * call.
 */
package com.midetia.margarita.services

import io.ktor.client.request.setBody
import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.GenerateSignUpOTPRequest
import com.midetia.margarita.dataModels.responseModels.HTTPSuccessResponse
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

class SignUpOTPPostRequest(
    private val builder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (Double, HTTPSuccessResponse) -> Unit,
    private val failure: (response: CustomError) -> Unit,
    private val requestBody: Any?,
    private val token: String,
) {
    @OptIn(InternalAPI::class)
    suspend operator fun invoke() {

        try {

            val httpClient = builder.httpClient

            val httpRequest = HttpRequestBuilder().apply {
                url(getAPIURL(eventType))
                contentType(ContentType.Application.Json)
                headers(SignUpOtpHeaders(token))
                // A null body sends the POST with no content.
                if (requestBody != null) {
                    // Ready-made OutgoingContent is sent as-is, without serialization.
                    if (requestBody is OutgoingContent) {
                        setBody(requestBody)
                    } else {
                        // Typed body so the serializer knows what to encode
                        // Any other non-null body is declared as GenerateSignUpOTPRequest, so it
                        // must be that type for encoding to succeed.
                        setBody(requestBody, typeInfo<GenerateSignUpOTPRequest>())
                    }
                }
                method = HttpMethod.Post
            }

            val response = HttpStatement(httpRequest, httpClient).execute()

            val responseTime = builder.responseTime(response)

            // Only an exact 200 counts as success, so 201 or 204 take the failure path.
            if(response.status == HttpStatusCode.OK){
                // The body is decoded into the success callback's parameter type. A decoding error
                // throws into the catch block below.
                success.invoke(responseTime, response.body())
            } else {
                val statusCode = response.status.value
                val errorResponse = builder.getErrorModel(response.bodyAsText())
                // The response time is computed again here, not reused from responseTime above.
                failure.invoke(CustomError(statusCode, errorResponse, builder.responseTime(response)))
            }
        }catch (ex: Exception) {
            // Error handling is launched on applicationDispatcher and not awaited. The finally
            // block may therefore close the client before the handler runs.
            builder.coroutineScope.launch(context = applicationDispatcher) {
                builder.generateOTPErrorHandler(ex, failure)
            }
        } finally {
            // This runs on success, on a non-200 status and on an exception alike.
            builder.closeHttpClient()
        }
    }
}
