/*
 * Sends an HTTP DELETE to the URL built from the event type plus the given parameters. It reports
 * the result through the success or failure callback. The shared client is attached, the body is
 * passed through or serialized, and the response is decoded with its measured time. Every path
 * closes the client afterwards.
 */
package com.midetia.coffee.services

import io.ktor.client.request.setBody
import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.DeleteVehicleResponse
import com.midetia.coffee.dataModels.requestModels.VehiclesAPIRequest
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.network.RequestBuilder

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

@OptIn(InternalAPI::class)
internal suspend fun deleteAdminVehicleRequest(
  requestBuilder: RequestBuilder,
  eventType: AtherEventType,
  urlParameters: String,
  success: (Double, DeleteVehicleResponse) -> Unit,
  failure: (CustomError) -> Unit,
  token: String?, requestBody: Any?) {
  var duration = 0.0
  try {
    // The builder's client is set to the shared one before each request, and the finally block
    // closes it after each request.
    requestBuilder.apply { httpClient = HTTPClientService.httpClient }
    val response = requestBuilder.httpClient.request(
      getAPIURL(eventType) + urlParameters) {
      contentType(ContentType.Application.Json)
      // A null token still passes this check and gets only the source header, while an empty token
      // skips both headers.
      if (token != ""){
        headers {
          token?.let { append(HttpHeaders.Authorization, it) }
          append("X-Request-Source", ServerURL.sourceApp)
        }
      }
      // OutgoingContent is sent as-is; any other body is serialized as VehiclesAPIRequest
      requestBody?.let { info ->
        if (info is OutgoingContent){
          body = info
          bodyType = null
        }else{
          // Any body that is not OutgoingContent is declared as VehiclesAPIRequest, whatever its
          // runtime class.
          setBody(info, typeInfo<VehiclesAPIRequest>())
        }
      }
      method = HttpMethod.Delete
    }
    // This is assigned before decoding, so the generic catch reports a real time if decoding
    // fails. It stays 0.0 when the request itself throws.
    duration = requestBuilder.responseTime(response)
    val info = typeInfo<DeleteVehicleResponse>()
    // A null body makes this cast throw, which leads to the generic Exception branch instead of
    // success.
    val body = response.call.bodyNullable(info) as DeleteVehicleResponse
    success(duration, body)
  } catch (error: ServerResponseException) {
    val responseFailure = CustomError(
      error.response.status.value,
      requestBuilder.getErrorModel(errorString = error.response.bodyAsText()),
      requestBuilder.responseTime(error.response))
    failure(responseFailure)
  } catch (error: ClientRequestException) {
    val responseFailure = CustomError(
      error.response.status.value,
      requestBuilder.getErrorModel(errorString = error.response.bodyAsText()),
      requestBuilder.responseTime(error.response))
    failure(responseFailure)
  } catch (error: ResponseException) {
    val responseFailure = CustomError(
      error.response.status.value,
      requestBuilder.getErrorModel(errorString = error.response.bodyAsText()),
      requestBuilder.responseTime(error.response))
    failure(responseFailure)
  } catch (error: Exception) {
    // Failures outside HTTP carry the fixed code 248, the exception message and the duration
    // recorded so far.
    val responseFailure = CustomError(
      248,
      ErrorModel(
        error = "",
        message = error.message,
        status = ""
      ),
      duration
    )
    failure(responseFailure)

  } finally {
    // This runs on every path, including when a callback throws.
    requestBuilder.closeHttpClient()
  }
}
