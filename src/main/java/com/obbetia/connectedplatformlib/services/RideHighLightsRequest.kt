/*
 * Sends one ride-related HTTP request and hands the outcome to callbacks: converted
 * RideHighLightsData to success, or a CustomError to failure. executeRideHighLightsRequest checks
 * the token and then picks how to send the request. A TPV4 event with removeChargerSuggestions
 * goes to RequestBuilder.computeRoutes with the Google Maps key. Every other event goes through
 * sendRideHighLightsRequest, which targets getAPIURL plus urlParameters. On status 200, the event
 * type picks the response model the body is decoded into and the RequestBuilder or toTripDataList
 * conversion that builds the result. Other statuses and Ktor response exceptions report the status
 * code, the error body text and the response time.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.models.LatLng
import com.obbetia.connectedplatformlib.dataModels.models.Location
import com.obbetia.connectedplatformlib.dataModels.models.RideHighLightsData
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.requestModels.RideDetailsAPIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.ComputeRoutesRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.Waypoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideApiResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighLightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripPlannerResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripSummaryResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes.ComputeRouteResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.toTripDataList
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import com.obbetia.connectedplatformlib.helpers.getErrorMessage
import com.obbetia.connectedplatformlib.helpers.printLogs
import com.obbetia.connectedplatformlib.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

/**
 * success receives the value from RequestBuilder.responseTime and the converted data. Because
 * success is called inside the try block, an exception thrown by the callback itself is caught by
 * the generic handler below and is also reported through failure.
 */
suspend fun executeRideHighLightsRequest(
    header: Header,
    eventType: CP_EventType,
    requestBody: Any?,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (Double, RideHighLightsData?) -> Unit
) {
    var startTime = 0.0
    try {
        // Only an exactly empty token stops here, before any network call. A whitespace token such
        // as " " is sent.
        if (header.token == "") {
            return failure(
                CustomError(
                    errorMessage = "unauthorized"
                )
            )
        }
        var httpResponse: HttpResponse? = null
        if (eventType == CP_EventType.TPV4) {
            // If requestBody is not a TPV4Request, the cast throws ClassCastException, which ends
            // in the generic "Unable to fetch the response" failure.
            requestBody as TPV4Request
            val tpv4APIRequest: TPV4APIRequest = requestBody.tpv4APIRequest
            // With at least two waypoints, first() and last() below cannot throw and origin and
            // destination come from different list entries.
            if (tpv4APIRequest.waypoints.size < 2) {
                return failure(
                    CustomError(
                        errorMessage = "Minimum two waypoints required"
                    )
                )
            }
            httpResponse = if (requestBody.removeChargerSuggestions) {
                if (requestBody.googleMapAPIKey.isNullOrBlank()) return failure(
                    CustomError(
                        errorMessage = "Google Map API Key is required"
                    )
                )
                val waypoints = tpv4APIRequest.waypoints.map {
                    Waypoint(Location(LatLng(it.lat, it.ln)))
                }
                // First and last waypoints are the route ends, everything between is an intermediate stop
                val (origin, destination, intermediates) = if (waypoints.size > 2) {
                    Triple(waypoints.first(), waypoints.last(), waypoints.subList(1, waypoints.size - 1))
                } else {
                    Triple(waypoints.first(), waypoints.last(), emptyList<Waypoint>())
                }
                val computeRoutesRequest = ComputeRoutesRequest(
                    origin = origin,
                    destination = destination,
                    intermediates = intermediates
                )
                RequestBuilder.computeRoutes(
                    computeRoutesRequest = computeRoutesRequest,
                    apiKey = requestBody.googleMapAPIKey
                )
            } else {
                // Passing tpv4APIRequest makes the helper send only this inner request as the
                // body, not the whole TPV4Request.
                sendRideHighLightsRequest(header, eventType, requestBody, apiType, urlParameters, tpv4APIRequest)
            }
        } else {
            httpResponse =
                sendRideHighLightsRequest(header, eventType, requestBody, apiType, urlParameters)
        }

        startTime = RequestBuilder.responseTime(httpResponse)
        // Only exactly 200 is treated as success. Any other status, including other 2xx codes such
        // as 201 or 204, goes to the failure branch at the end.
        if (httpResponse.status == HttpStatusCode.OK) {
            when (eventType) {
                CP_EventType.TPV4 -> {
                    // Cast again because the smart cast from the earlier TPV4 block does not reach
                    // this scope.
                    requestBody as TPV4Request
                    val locations = requestBody.locations
                    // Must follow the same flag as the request branch above, since it decides
                    // whether the body is a compute-routes response or a TripPlannerResponse.
                    if (requestBody.removeChargerSuggestions) {
                        val response = httpResponse.call.body<ComputeRouteResponse>()
                        // The cast to RideHighLightsData throws if toTripDataList returns another
                        // type, which again ends in the generic failure.
                        success(
                            startTime, response.toTripDataList(
                                requestBody
                            ) as RideHighLightsData
                        )
                    } else {
                        val serverResponse = httpResponse.call.body<TripPlannerResponse>()
                        success(
                            startTime, serverResponse.toTripDataList(
                                requestBody.tpv4APIRequest.gridInfoObj, locations
                            ) as RideHighLightsData
                        )
                    }
                }

                CP_EventType.RIDES -> {
                    val serverResponse = httpResponse.call.body<RideApiResponse>()
                    // The flag is false only when urlParameters contains "?limit=1&". For example,
                    // "?limit=1&offset=0" gives false, while "?limit=10&offset=0" gives true.
                    success(
                        startTime, RequestBuilder.successRidesData(
                            serverResponse,
                            !urlParameters.contains("?limit=1&")
                        ) as RideHighLightsData
                    )
                }

                CP_EventType.RIDE_HIGHLIGHTS -> {
                    // Example: "abc_123&page=2" gives first segment "abc_123", which splits to
                    // ["abc", "123"], so "123" is passed on. A first segment without "_" makes
                    // sessionKeys[1] throw and lands in the generic failure.
                    val sessionList = urlParameters.split("&")
                    val sessionKeys = sessionList[0].split("_")
                    val serverResponse = httpResponse.call.body<RideHighLightsResponse>()
                    success(
                        startTime,
                        RequestBuilder.successRideHighLights(
                            serverResponse,
                            sessionKeys[1]
                        )
                    )
                }

                CP_EventType.TRIP_SUMMARY -> {
                    val serverResponse = httpResponse.call.body<TripSummaryResponse>()
                    success(
                        startTime, RequestBuilder.successTripSummary(
                            serverResponse
                        ) as RideHighLightsData
                    )
                }

                else -> {
                    // Events without their own case decode straight into RideHighLightsData. A
                    // null body is reported as a failure instead of calling success.
                    val serverResponse = httpResponse.call.body<RideHighLightsData>()
                    serverResponse?.let {
                        success(startTime, it)
                    } ?: return failure(
                        CustomError(
                            errorMessage = "Unable to fetch the response"
                        )
                    )
                }
            }
        } else {
            // Measures the response time again and reports the HTTP status code with the text from
            // getErrorMessage.
            return failure(
                CustomError(
                    errorCode = httpResponse.status.value,
                    errorMessage = getErrorMessage(httpResponse),
                    responseTime = RequestBuilder.responseTime(httpResponse)
                )
            )
        }
    } catch (serverResponseException: ServerResponseException) {
        // In Ktor, ServerResponseException covers 5xx and ClientRequestException covers 4xx. Both
        // are subclasses of ResponseException, so these two catches must stay ahead of the
        // ResponseException catch, or it would take them first.
        printLogs(serverResponseException.message)
        val errorBodyAsString = getErrorMessage(serverResponseException.response)
        val responseTime = RequestBuilder.responseTime(serverResponseException.response)
        failure(
            CustomError(
                errorCode = serverResponseException.response.status.value,
                errorMessage = errorBodyAsString,
                responseTime = responseTime
            )
        )

    } catch (clientResponseException: ClientRequestException) {
        printLogs(clientResponseException.message)
        val errorBodyAsString = getErrorMessage(clientResponseException.response)
        val responseTime = RequestBuilder.responseTime(clientResponseException.response)
        failure(
            CustomError(
                errorCode = clientResponseException.response.status.value,
                errorMessage = errorBodyAsString,
                responseTime = responseTime
            )
        )

    } catch (responseException: ResponseException) {
        // Reached by any other ResponseException, such as a redirect response, and reported the
        // same way as 4xx and 5xx.
        responseException.message?.let { printLogs(it) }
        val errorBodyAsString = getErrorMessage(responseException.response)
        val responseTime = RequestBuilder.responseTime(responseException.response)
        failure(
            CustomError(
                errorCode = responseException.response.status.value,
                errorMessage = errorBodyAsString,
                responseTime = responseTime
            )
        )

    } catch (serverException: Exception) {
        // Covers everything else, including casts, decoding and index errors. No status is
        // available here, so responseTime is whatever startTime reached.
        serverException.printStackTrace()
        serverException.message?.let { printLogs(it) }
        failure(
            CustomError(
                errorMessage = "Unable to fetch the response",
                responseTime = startTime
            )
        )
    }
}

/**
 * Returns the executed response without checking its status. The caller decides what counts as
 * success.
 */
private suspend fun sendRideHighLightsRequest(
    header: Header,
    eventType: CP_EventType,
    requestBody: Any?,
    apiType: CP_APIType,
    urlParameters: String,
    tpv4APIRequest: TPV4APIRequest? = null
): HttpResponse {
    val client = HTTPClientService.httpClient
    // urlParameters is appended unchanged, so it must carry its own "?" or path separator.
    return client.prepareRequest(
        urlString = getAPIURL(
            method = eventType,
            route = header.route
        ) + urlParameters
    ) {
        contentType(ContentType.Application.Json)
        headers {
            // The token is sent as the whole Authorization value. No scheme prefix is added here.
            append(HttpHeaders.Authorization, header.token)
        }
        // Body priority: an explicit TPV4APIRequest first, then raw OutgoingContent as is, then
        // any other non-null object serialized. A null requestBody sends no body.
        if (tpv4APIRequest != null) {
            setBody(tpv4APIRequest)
        } else if (requestBody != null) {
            // Ride requests are serialized as RideDetailsAPIRequest
            if (requestBody is OutgoingContent) {
                setBody(requestBody)
            } else {
                // The type info is fixed to RideDetailsAPIRequest whatever the runtime class is,
                // so serialization uses that type.
                setBody(requestBody, typeInfo<RideDetailsAPIRequest>())
            }
        }
        // Any apiType other than GET or POST is sent as PUT.
        method = when (apiType) {
            CP_APIType.GET -> HttpMethod.Get
            CP_APIType.POST -> HttpMethod.Post
            else -> {
                HttpMethod.Put
            }
        }
    }.execute()
}
