/*
 * Sends a JSON POST to the endpoint that getAPIURL picks for the event type and reports the
 * outcome through one of two callbacks. On success, the parsed body goes to success together with
 * the response time. The two vehicle events pass a UserVehicle through
 * ParseHTTPResponses.getVehicleData before reporting. Any HTTP error or other exception becomes a
 * CustomError passed to failure. The client is closed in finally, after either callback has run.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.EditUserResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserVehicle
import com.midetia.coffee.dataModels.requestModels.EditUserRequest
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.network.RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref

suspend fun RequestBuilder.editUserDetailsRequest(eventType: AtherEventType, success: (Double, Any) -> Unit, failure: (CustomError) -> Unit, token: String?, requestBody: EditUserRequest?) {
    // Starts at 0.0, so a failure before any response arrives reports zero time; the catch blocks
    // read the value set inside try.
    val responseTimeRef = Ref.DoubleRef()
  try {
        httpClient = HTTPClientService.httpClient
        val apiURL = getAPIURL(eventType)
        val response = httpClient.post {
            url(apiURL)
            contentType(ContentType.Application.Json)
            // A null token still passes this check and gets only the source header, while an empty
            // token sends neither header.
            if (token != "") {
                // Authorization (when present) and request source headers
                headers {
                    token?.let { append(HttpHeaders.Authorization, it) }
                    append("X-Request-Source", ServerURL.sourceApp)
                }
            }
            if (requestBody != null) {
                setBody(requestBody)
            }
        }
        // Recorded before the body is parsed, so a parse failure caught below still reports the
        // measured time.
        responseTimeRef.element = responseTime(response)
  // Here we handle only the scenario of the 200 OK response

            when (eventType) {
                AtherEventType.MAP_ADMIN_VEHICLE, AtherEventType.CREATE_CUSTOM_VEHICLE -> {
                    val userVehicle = response.body<UserVehicle>()
                    // success is called from inside getVehicleData's callback with whatever that
                    // helper produces from the vehicle.
                    ParseHTTPResponses.getVehicleData(userVehicle) { success(responseTimeRef.element, it) }
                }
    else -> {
                    success(responseTimeRef.element, response.body<EditUserResponse>())
                }
            }

    } catch (server: ServerResponseException) {
  // 5xx - responses
        val errorCode = server.response.status.value
        // Read as text so getErrorModel can build the ErrorModel that is passed to failure.
        val errorBody =  server.response.bodyAsText()
        failure(CustomError(errorCode, getErrorModel(errorBody), responseTime(server.response)))
    } catch (client: ClientRequestException) {
  // 4xx - responses
        val errorCode = client.response.status.value
        val errorBody = client.response.bodyAsText()
        failure(CustomError(errorCode, getErrorModel(errorBody), responseTime(client.response)))
    } catch (response: ResponseException) {
  // any other response exception
        val errorCode = response.response.status.value
        val errorBody = response.response.bodyAsText()
        // This catch must stay after the two above, because it would also catch their subclasses;
        // it takes the remaining response statuses.
        failure(CustomError(errorCode, getErrorModel(errorBody), responseTime(response.response)))
    } catch (e: Exception) {
        // Non-HTTP failures get the fixed code 248 and the exception message.
        failure(CustomError(248, ErrorModel("", e.message, ""), responseTimeRef.element))
    } finally {
        // Runs on every path, after success or failure has been called.
        closeHttpClient()
    }
}
