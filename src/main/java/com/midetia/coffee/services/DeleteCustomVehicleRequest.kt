/*
 * Sends an HTTP DELETE to the endpoint for the event type plus the URL parameters, optionally with
 * auth headers and a JSON vehicle body, and reports one outcome through either callback. A decoded
 * DeleteVehicleResponse goes to success with its timing. Error responses become a CustomError
 * carrying the status, the parsed error body and the timing. Any other exception becomes a
 * CustomError with a fixed code, and the client is closed in finally on every path.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.DeleteVehicleResponse
import com.midetia.coffee.dataModels.requestModels.VehiclesAPIRequest
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.network.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal suspend fun deleteCustomVehicleRequest(
    requestBuilder: RequestBuilder,
    eventType: AtherEventType,
    urlParameters: String,
    success: (responseTime: Double, response: DeleteVehicleResponse) -> Unit,
    failure: (error: CustomError) -> Unit,
    token: String?,
    requestModel: VehiclesAPIRequest?
) {
    // Stays 0.0 unless the failure happens after timing is measured, for example when body
    // decoding throws, in which case the generic catch reports the measured time.
    var responseTime: Double = 0.0
    try {
        // Assigned before each call so the request uses the shared client, which the finally block
        // closes afterwards.
        requestBuilder.httpClient = HTTPClientService.httpClient
        val URL: String = getAPIURL(eventType) + urlParameters
        val response: HttpResponse =
            requestBuilder.httpClient.request {
                url(URL)
                contentType(ContentType.Application.Json)

                // An empty token skips the whole headers block, including the source header. A
                // null token still enters it, and only Authorization is left out.
                if (token != "") {
                    headers {
                        token?.let {
                            append(HttpHeaders.Authorization, it)
                        }
                        append("X-Request-Source", ServerURL.sourceApp)
                    }
                }

                // A body is set only for a non-null model, so a null model sends a DELETE with no
                // body.
                when (requestModel) {
                    is VehiclesAPIRequest -> {
                        setBody(requestModel)
                    }
                    else -> {}
                }

                method = HttpMethod.Delete
            }

        responseTime = requestBuilder.responseTime(response)
        // If decoding throws here, success is never called and the generic catch reports a failure
        // instead.
        success(responseTime, response.body<DeleteVehicleResponse>())
    } catch (serverException: ServerResponseException) {
        failure(
            CustomError(
                serverException.response.status.value,
                requestBuilder.getErrorModel(serverException.response.bodyAsText()),
                requestBuilder.responseTime(serverException.response),
            )
        )
    } catch (clientException: ClientRequestException) {
        failure(
            CustomError(
                clientException.response.status.value,
                requestBuilder.getErrorModel(clientException.response.bodyAsText()),
                requestBuilder.responseTime(clientException.response),
            )
        )
    } catch (responseException: ResponseException) {
        // Server and client exceptions are caught first, so this branch sees only the remaining
        // response exceptions; all three build the same CustomError.
        failure(
            CustomError(
                responseException.response.status.value,
                requestBuilder.getErrorModel(responseException.response.bodyAsText()),
                requestBuilder.responseTime(responseException.response),
            )
        )
    } catch (exception: Exception) {
        // Failures without an HTTP response, such as connection errors, have no status, so a fixed
        // code and the exception message are reported.
        failure(
            CustomError(
                248,
                ErrorModel("", exception.message, ""),
                responseTime
            )
        )
    } finally {
        // Runs after whichever callback fired, so callbacks still run while the client is open.
        requestBuilder.closeHttpClient()
    }
}
