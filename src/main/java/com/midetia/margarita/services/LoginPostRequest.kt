/*
 * Posts a login request as JSON to the URL chosen by event type and reports the result through
 * callbacks. An OK status decodes a LoginResponse for success, and any other status builds a
 * CustomError for failure. Exceptions go to the builder's handler on applicationDispatcher, and
 * the builder's client is closed on every path.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.responseModels.LoginResponse
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.coroutines.launch

/**
 * RequestBody is reified so setBody can see the body's type at the call site, and a null
 * requestBody sends no body.
 */
internal suspend inline fun <reified RequestBody : Any> loginPostRequest(
    requestBuilder: RequestBuilder,
    eventType: AtherEventType,
    crossinline success: (latency : Double, response: LoginResponse) -> Unit,
    noinline failure: (error: CustomError) -> Unit,
    requestBody: RequestBody?,
    token : String , ) {
  try{
      val httpClient = requestBuilder.httpClient
      val response = httpClient.post(getAPIURL(eventType)){
          contentType(ContentType.Application.Json)
          headers(LoginHeaders(token))
          requestBody?.let { setBody(it) }}
      val latency = requestBuilder.responseTime(response)
        if (response?.status == HttpStatusCode.OK) {
            val responseModel : LoginResponse = response.body()
            success.invoke(latency,responseModel)
        } else {
            // The error path carries the status code, the parsed error model and a latency taken
            // again from the same response.
            val errorModel = requestBuilder.getErrorModel(response.bodyAsText())
            failure.invoke(CustomError(response.status.value, errorModel, requestBuilder.responseTime(response)))
        }
    }
    catch (ex: Exception) {

        // Failures are reported from the application dispatcher
        requestBuilder.coroutineScope.launch(applicationDispatcher) {

            requestBuilder.generateOTPErrorHandler(ex, failure)
        }
    }
    finally {
        // Closing the client here covers success, an error status and a thrown exception alike.
        requestBuilder.closeHttpClient()
    }

}
