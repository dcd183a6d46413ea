/*
 * Builds an authenticated JSON POST for a bulk-order event and sends it with the shared
 * HTTPClientService client. The URL comes from getAPIURL for the event type and charging
 * parameters. The raw HttpResponse is returned without reading its body or checking its status.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.GenerateBulkOrderRequest
import com.midetia.cosmopolitan.helpers.HTTPClientService
import com.midetia.cosmopolitan.helpers.ServerURL
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

suspend fun generateBulkOrderHttpCall(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    requestBody: Any?,
    token:String
) : HttpResponse {

    val httpClient = HTTPClientService.httpClient

     val apiurl = getAPIURL(eventType, chargingParameters)

     val requestBuilder = HttpRequestBuilder().apply {
          url(apiurl)
          contentType(ContentType.Application.Json)
          headers {
               // The token becomes the Authorization value exactly as passed, with no scheme
               // prefix added here.
               append(HttpHeaders.Authorization, token)
               append("X-Request-Source", ServerURL.sourceApp)
          }

          // A null body sends no payload; prebuilt OutgoingContent is sent unchanged, and anything
          // else is serialized with GenerateBulkOrderRequest as its declared type.
          if (requestBody != null) {
              when(requestBody){
                  is OutgoingContent -> setBody(requestBody)
                  else -> setBody(requestBody, typeInfo<GenerateBulkOrderRequest>())
              }
          }
          method = HttpMethod.Post
     }

    return httpClient.request(requestBuilder)

}
