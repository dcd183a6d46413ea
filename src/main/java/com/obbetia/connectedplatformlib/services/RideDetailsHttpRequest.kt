/*
 * Sends a ride-related request and hands the parsed reply to a success callback, or hands a
 * CustomError to failure. rideDetailsHttpRequest checks the header token first. For TPV4 it either
 * builds a route request from the waypoints, when charger suggestions are removed and a map key is
 * given, or sends the TPV4 body through executeRideRequest. Every other event type goes straight
 * through executeRideRequest. A 200 reply is decoded into a type chosen by event type and
 * converted; any other status or exception becomes a CustomError. executeRideRequest builds the
 * URL, adds JSON and bearer headers, and maps CP_APIType to an HTTP method.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.models.LatLng
import com.obbetia.connectedplatformlib.dataModels.models.Location
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.requestModels.RideDetailsAPIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.ComputeRoutesRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.Waypoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideApiResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsResponse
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

/**
 * This function takes us to connect with the backend and will request for data from backend.
 *
 * @param header - Header Details to be pass in Ktor request
 * @param eventType - to identify, which type of ride API we have to call
 * @param requestBody - if any body required like TPV4 header and body
 * @param failure - High Order Function to get callback on backend error response
 * @param apiType - to identify, which type of api we have to call
 * @param urlParameters  - query parameters to be added
 * @param success - High Order Function to get Success response for perticular API
 */

@Suppress("LongMethod")
suspend fun rideDetailsHttpRequest(
    header: Header,
    eventType: CP_EventType,
    requestBody: Any?,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (rideResponseTime: Double, response: RideDetailsResponse) -> Unit,
) {
    // Stays 0.0 until a response arrives, so the generic catch reports 0.0 when the failure
    // happens before any response exists.
    var rideResponseTime = 0.0
    try {
        // A missing token ends the call through failure before any request is built or sent.
        if (header.token == "") {
            failure(CustomError(errorMessage = "unauthorized"))
            return
        }
        val response =
            if (eventType == CP_EventType.TPV4) {
                // For TPV4 the body must be a TPV4Request; any other type throws
                // ClassCastException, which the generic catch reports as "Unable to fetch the
                // response".
                val tripRequest = requestBody as TPV4Request
                val requestBody = tripRequest.tpv4APIRequest
                // An origin and a destination are both needed, because first() and last() below
                // must be different points.
                if (requestBody.waypoints.size < 2) {
                    failure(CustomError(errorMessage = "Minimum two waypoints required"))
                    return
                }
                if (tripRequest.removeChargerSuggestions) {
                    // The let block rejects a blank key and the run block rejects a null key, both
                    // with the same message.
                    tripRequest.googleMapAPIKey?.let {
                        if (it.isBlank()) {
                            failure(CustomError(errorMessage = "Google Map API Key is required"))
                            return
                        }
                    } ?: run {
                        failure(CustomError(errorMessage = "Google Map API Key is required"))
                        return
                    }
                    val waypoint = requestBody.waypoints.map {
                        Waypoint(
                            location = Location(
                                latLng = LatLng(
                                    latitude = it.lat,
                                    longitude = it.ln,
                                ),
                            ),
                        )
                    }
                    // Example: four waypoints give origin index 0, destination index 3 and
                    // intermediates subList(1, 3), which holds indices 1 and 2. Exactly two
                    // waypoints give an empty intermediates list.
                    val computeRouteRequest = ComputeRoutesRequest(
                        origin = waypoint.first(),
                        destination = waypoint.last(),
                        intermediates = if (waypoint.size >2) waypoint.subList(1, waypoint.size - 1) else emptyList(),
                    )
                    // The result is checked by the same status handling below as the backend path,
                    // but its body is decoded differently.
                    RequestBuilder.computeRoutes(computeRouteRequest, tripRequest.googleMapAPIKey)
                } else {
                    // T is TPV4APIRequest, so the body is serialized with that type's info.
                    executeRideRequest<TPV4APIRequest>(header, eventType, apiType, urlParameters, requestBody)
                }
            } else {
                // Here requestBody is the original parameter and may be null, in which case no
                // body is set.
                executeRideRequest<RideDetailsAPIRequest>(header, eventType, apiType, urlParameters, requestBody)
            }

        // Measured once and passed to every success call; the non-OK branch measures it again for
        // its error.
        rideResponseTime = RequestBuilder.responseTime(response)
        // Only exactly 200 counts as success; any other code, including other 2xx codes, goes to
        // failure.
        when (response.status) {
            HttpStatusCode.OK -> {
                when (eventType) {
                    CP_EventType.TPV4 -> {
                        // The cast is repeated because the variables from the request-building
                        // branch are out of scope here.
                        val tripRequest = requestBody as TPV4Request
                        if (tripRequest.removeChargerSuggestions) {
                            // The decode type must match the path chosen above: a routes reply
                            // when charger suggestions were removed, and a trip planner reply
                            // otherwise.
                            val tpv4ResponseParsed = response.body<ComputeRouteResponse>()
                            success(
                                rideResponseTime,
                                tpv4ResponseParsed.toTripDataList(tripRequest) as RideDetailsResponse,
                            )
                        } else {
                            // Conversion needs the grid info from the request and the request's
                            // locations along with the parsed reply.
                            val tpv4ResponseParsed = response.body<TripPlannerResponse>()
                            val requestBody = tripRequest.tpv4APIRequest
                            success(
                                rideResponseTime,
                                tpv4ResponseParsed.toTripDataList(
                                    grids = requestBody.gridInfoObj,
                                    locations = tripRequest.locations,
                                ) as RideDetailsResponse,
                            )
                        }
                    }

                    CP_EventType.RIDE_HIGHLIGHTS -> {
                        // Takes the text before the first "&", then the piece after its first "_".
                        // For example, "ride_42&x=1" gives "ride_42" and then "42". With no "_"
                        // the index throws, and the generic catch reports it.
                        val rideId = urlParameters.split("&")[0].split("_")[1]
                        val rideHighlightRespParsed = response.body<RideHighLightsResponse>()
                        success(
                            rideResponseTime,
                            RequestBuilder.successRideHighLights(
                                response = rideHighlightRespParsed,
                                scooterId = rideId,
                            ) as RideDetailsResponse,
                        )
                    }

                    CP_EventType.TRIP_SUMMARY -> {
                        val tripSummaryRespParsed = response.body<TripSummaryResponse>()
                        success(rideResponseTime, RequestBuilder.successTripSummary(tripSummaryRespParsed) as RideDetailsResponse)
                    }

                    CP_EventType.RIDES -> {
                        val tripResponseParsed = response.body<RideApiResponse>()
                        // Any parameters without the exact text "?limit=1&" count as pagination.
                        // For example, "?limit=1&page=0" gives false, while "?limit=10&page=0"
                        // gives true.
                        val isPaginationURL = urlParameters.contains("?limit=1&").not()
                        success(rideResponseTime, RequestBuilder.successRidesData(tripResponseParsed, isPaginationURL) as RideDetailsResponse)
                    }

                    else -> {
                        // Event types without their own branch are decoded directly as
                        // RideDetailsResponse.
                        response.body<RideDetailsResponse>()?.let {
                            success(rideResponseTime, it)
                        } ?: failure(CustomError(errorMessage = "Unable to fetch the response"))
                    }
                }
            }
            else -> {
                // The error code, the message taken from the response, and a fresh response time
                // describe the failure.
                failure(
                    CustomError(
                        errorCode = response.status.value,
                        errorMessage = response.getErrorMessage(),
                        responseTime = RequestBuilder.responseTime(response),
                    ),
                )
            }
        }
    } catch (e: ServerResponseException) {
        // ServerResponseException and ClientRequestException are subclasses of ResponseException,
        // so they are caught first; all three build the same CustomError from the attached
        // response.
        e.message?.let { printLogs(it) }
        failure(
            CustomError(
                errorCode = e.response.status.value,
                errorMessage = e.response.getErrorMessage(),
                responseTime = RequestBuilder.responseTime(e.response),
            ),
        )
    } catch (e: ClientRequestException) {
        e.message?.let { printLogs(it) }
        failure(
            CustomError(
                errorCode = e.response.status.value,
                errorMessage = e.response.getErrorMessage(),
                responseTime = RequestBuilder.responseTime(e.response),
            ),
        )
    } catch (e: ResponseException) {
        // Catches the remaining response exceptions, such as redirects, and reports them the same
        // way as the two above.
        e.message?.let { printLogs(it) }
        failure(
            CustomError(
                errorCode = e.response.status.value,
                errorMessage = e.response.getErrorMessage(),
                responseTime = RequestBuilder.responseTime(e.response),
            ),
        )
    } catch (e: Exception) {
        e.printStackTrace()
        e.message?.let { printLogs(it) }
        failure(
            CustomError(
                errorMessage = "Unable to fetch the response",
                responseTime = rideResponseTime,
            ),
        )
    }
}

// T is the type the request body is serialized as
private suspend inline fun <reified T> executeRideRequest(
    header: Header,
    eventType: CP_EventType,
    apiType: CP_APIType,
    urlParameters: String,
    requestBody: Any?,
): HttpResponse {
    // urlParameters is appended verbatim, so it must carry its own "?" or path separators.
    val url = getAPIURL(eventType, header.route) + urlParameters
    // prepareRequest builds the request, and the execute() call at the end sends it and returns
    // the response.
    return HTTPClientService.httpClient.prepareRequest {
        contentType(ContentType.Application.Json)
        headers {
            // This is the same token that rideDetailsHttpRequest checked before calling here.
            append(HttpHeaders.Authorization, "Bearer ${header.token}")
        }
        url(url)
        requestBody?.let {
            // OutgoingContent is sent as it is; any other object is serialized using
            // typeInfo<T>(), which is why T is reified.
            if (it is OutgoingContent) {
                setBody(it)
            } else {
                setBody(it, typeInfo<T>())
            }
        }
        // Any API type other than GET, POST or PUT falls back to PUT.
        method = when (apiType) {
            CP_APIType.GET -> {
                HttpMethod.Get
            }

            CP_APIType.POST -> {
                HttpMethod.Post
            }

            CP_APIType.PUT -> {
                HttpMethod.Put
            }

            else -> {
                HttpMethod.Put
            }
        }
    }.execute()
}
