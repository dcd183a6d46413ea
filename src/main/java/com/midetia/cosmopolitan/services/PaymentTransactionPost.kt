/*
 * Sends a payment transaction as a JSON POST through the shared HTTP client, to a URL chosen from
 * the event type and charging parameters. It attaches auth and source headers and returns the
 * HttpResponse to the caller.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.PaymentTransactionRequest
import com.midetia.cosmopolitan.helpers.HTTPClientService

import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfoImpl

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is required because kotlin.reflect.javaType, used to build the body's type info, is
 * experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun postPaymentTransaction(eventType: AtherEventType, chargingParameters: ChargingParameters, requestBody: Any?, token: String): HttpResponse{
    val client = HTTPClientService.httpClient
    val url = getAPIURL(eventType, chargingParameters)
    return client.post {
        url(url)
        contentType(ContentType.Application.Json)
        headers(PaymentTransactionHeaders(token))

        // With a null body, no body is set and only the URL and headers are sent.
        if (requestBody != null){
            if (requestBody is OutgoingContent) {
                // Ready-made content is sent as-is, without a body type
                setBody(requestBody)
            } else {
                // requestBody is declared Any?, so a reified setBody would see only Any. Explicit
                // type info makes the serializer treat the object as a PaymentTransactionRequest.
                val type = typeOf<PaymentTransactionRequest>()
                setBody(requestBody, typeInfoImpl(type.javaType, PaymentTransactionRequest::class, type))
            }
        }
    }
}
