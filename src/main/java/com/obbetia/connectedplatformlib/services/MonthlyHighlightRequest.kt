/*
 * Sends one connected-platform request and reports the result through the success or failure
 * callback instead of returning a value. It first checks the header token, then builds the URL
 * from the event type, the header route and urlParameters. A TPV4 request either goes straight to
 * RequestBuilder.computeRoutes with a map API key or goes to the platform. Every other event type
 * goes to the platform as a JSON request with a bearer token and an HTTP method taken from
 * apiType. On status OK the body is decoded into a model that depends on the event type, converted
 * where needed, cast to MonthlyHighlightsResponse and passed to success with the response time;
 * any other status or any caught exception becomes a CustomError.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.models.LatLng
import com.obbetia.connectedplatformlib.dataModels.models.Location
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.ComputeRoutesRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.Waypoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsResponse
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
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

/**
 * requestBody must be a TPV4Request when eventType is TPV4, because both TPV4 branches cast it;
 * for other event types it is sent as is, or no body is sent when it is null.
 */
suspend fun monthlyHighlightRequest(
    header: Header,
    eventType: CP_EventType,
    requestBody: Any? = null,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (Double, MonthlyHighlightsResponse) -> Unit
) {
    /*
     * agrs:
     * header : header request objecct
     * eventType : cp evemt name
     * urlParameters: query parameters appended to the URL, if any
     * requestBody : request for the service method
     * apiType: type of api call
     */
    var httpResponse: HttpResponse
    var urlString = ""
    // Stays 0.0 until a response arrives, so the final catch reports 0.0 for anything that fails
    // before a response exists.
    var responseTime = 0.0

    try {
        val token: String = header.token
        // Only an exactly empty token is rejected here, with code 0 and no request sent; a blank
        // token such as " " still goes through.
        if (token == "") {
            failure(CustomError(0, "unauthorized"))
            return
        }

        // urlParameters is appended verbatim, so it must carry its own separators; the RIDES and
        // RIDE_HIGHLIGHTS branches later parse this same string.
        urlString = getAPIURL(eventType, header.route) + urlParameters

        when (eventType) {

            CP_EventType.TPV4 -> {
                // If requestBody is null or of another type, this cast throws and the final catch
                // turns it into "Unable to fetch the response".
                val request = requestBody as TPV4Request
                val tp4Request = request.tpv4APIRequest
                // Origin and destination come from the first and last waypoints, so fewer than two
                // are rejected before any network call.
                if (tp4Request.waypoints.size < 2) {
                    failure(CustomError(0, "Minimum two waypoints required"))
                    return
                }
                // This path calls RequestBuilder.computeRoutes with the map key instead of the
                // platform, so urlString and the bearer token are not used for it.
                if (request.removeChargerSuggestions) {
                    if (request.googleMapAPIKey.isNullOrBlank()) {
                        failure(CustomError(0, "Google Map API Key is required"))
                        return
                    }
                    val waypointList = tp4Request.waypoints.map {
                        Waypoint(
                            Location(
                                LatLng(
                                    it.lat,
                                    it.ln
                                )
                            )
                        )
                    }
                    val origin = waypointList.first()
                    val destination = waypointList.last()
                    // With four waypoints, index 0 is the origin, index 3 is the destination and
                    // indices 1 and 2 are the intermediates; with exactly two waypoints the
                    // intermediates list is empty.
                    val waypoints = if (waypointList.size > 2) waypointList.subList(1, waypointList.size - 1) else listOf()
                    val routeRequest = ComputeRoutesRequest(
                        origin = origin,
                        destination = destination,
                        intermediates = waypoints
                    )
                    httpResponse =
                        RequestBuilder.computeRoutes(routeRequest, request.googleMapAPIKey)

                } else {
                    // Same request shape as the generic branch, except that the body is always the
                    // inner tpv4APIRequest rather than the whole TPV4Request.
                    httpResponse = HTTPClientService.httpClient.request {
                        contentType(ContentType.Application.Json)
                        headers {
                            append(HttpHeaders.Authorization, "Bearer ${header.token}")
                        }
                        url(urlString)
                        header.let {
                            // The let block only wraps the choice of method; any apiType other
                            // than GET or POST is sent as PUT.
                            if (apiType == CP_APIType.GET) {
                                method = HttpMethod.Get
                            } else if (apiType == CP_APIType.POST) {
                                method = HttpMethod.Post
                            } else {
                                method = HttpMethod.Put
                            }
                        }

                        tp4Request.let { setBody(it) }
                    }
                }

            }

            else -> {
                httpResponse = HTTPClientService.httpClient.request {
                    contentType(ContentType.Application.Json)
                    headers {
                        append(HttpHeaders.Authorization, "Bearer ${header.token}")
                    }
                    url(urlString)
                    header.let {
                        if (apiType == CP_APIType.GET) {
                            method = HttpMethod.Get
                        } else if (apiType == CP_APIType.POST) {
                            method = HttpMethod.Post
                        } else {
                            method = HttpMethod.Put
                        }
                    }

                    // A null requestBody sends no body at all, which suits GET calls.
                    if (requestBody != null) {
                        setBody(requestBody)
                    }
                }
            }
        }
        // Measured once here and reused for success; the non-OK branch measures it again for its
        // error.
        responseTime = RequestBuilder.responseTime(httpResponse)
        // Only 200 counts as success; any other code, including other 2xx codes, goes to the
        // failure branch.
        if (httpResponse.status == HttpStatusCode.OK) {
            if (eventType == CP_EventType.TPV4) {
                val request = requestBody as TPV4Request
                if (request.removeChargerSuggestions) {
                    // The decoded model follows the branch that sent the request: a route response
                    // from computeRoutes here, a trip-planner response from the platform below.
                    val response: ComputeRouteResponse = httpResponse.body()

                    // The cast succeeds only when the converted object is a
                    // MonthlyHighlightsResponse; otherwise the ClassCastException is reported by
                    // the final catch.
                    success(
                        responseTime,
                        response.toTripDataList(request) as MonthlyHighlightsResponse
                    )
                } else {
                    val response: TripPlannerResponse = httpResponse.body()

                    success(
                        responseTime,
                        response.toTripDataList(
                            request.tpv4APIRequest.gridInfoObj,
                            request.locations
                        ) as MonthlyHighlightsResponse
                    )
                }

            } else if (eventType == CP_EventType.RIDE_HIGHLIGHTS) {
                // Takes the first "&" segment and then the text after its first "_": for
                // "?ride_42&x=1" this gives "?ride_42" and then "42". With no "_" the index access
                // throws and the final catch reports it.
                val rideId: String = urlParameters.split("&")[0].split("_")[1]
                val response: RideHighLightsResponse = httpResponse.body()
                success(
                    responseTime,
                    RequestBuilder.successRideHighLights(
                        response,
                        rideId
                    ) as MonthlyHighlightsResponse
                )
            } else if (eventType == CP_EventType.TRIP_SUMMARY) {

                val response: TripSummaryResponse = httpResponse.body()
                success(
                    responseTime,
                    RequestBuilder.successTripSummary(response) as MonthlyHighlightsResponse
                )
            } else if (eventType == CP_EventType.RIDES) {
                // True unless the parameters contain "?limit=1&". "?limit=1&page=0" gives false,
                // while "?limit=10&page=0" gives true because "10" does not match.
                val isMainScreeRequest = !urlParameters.contains("?limit=1&")
                val response: RideApiResponse = httpResponse.body()
                success(
                    responseTime,
                    RequestBuilder.successRidesData(response, isMainScreeRequest) as MonthlyHighlightsResponse
                )
            } else {
                val response: MonthlyHighlightsResponse = httpResponse.body()
                // Falls back to a code 0 failure only when decoding yields null.
                if (response != null) {
                    success(
                        responseTime,
                        response
                    )
                } else {
                    failure(CustomError(0, "Unable to fetch the response"))
                }
            }

        } else {
            // The error carries the real HTTP status, the message from getErrorMessage and a
            // freshly measured response time.
            failure(
                CustomError(
                    httpResponse.status.value,
                    getErrorMessage(httpResponse),
                    RequestBuilder.responseTime(httpResponse)
                )
            )
        }
    } catch (e: ServerResponseException) {
        // ServerResponseException and ClientRequestException are subclasses of ResponseException,
        // so they must be caught before it; all three report status, message and time the same
        // way.
        printLogs(e.message)
        val errorResponse: HttpResponse = e.response
        failure(
            CustomError(
                errorResponse.status.value,
                getErrorMessage(errorResponse),
                RequestBuilder.responseTime(e.response)
            )
        )
    } catch (e: ClientRequestException) {
        printLogs(e.message)
        val errorResponse: HttpResponse = e.response
        failure(
            CustomError(
                errorResponse.status.value,
                getErrorMessage(errorResponse),
                RequestBuilder.responseTime(e.response)
            )
        )
    } catch (e: ResponseException) {
        // Here the message may be null, so it is logged only when present.
        e.message?.let { printLogs(it) }
        val errorResponse: HttpResponse = e.response
        failure(
            CustomError(
                errorResponse.status.value,
                getErrorMessage(errorResponse),
                RequestBuilder.responseTime(e.response)
            )

        )
    } catch (e: Exception) {
        // Catches everything else, such as failed casts, parsing errors and network errors. It
        // reports code 0, with responseTime nonzero only when the failure happened after a
        // response was received.
        e.printStackTrace()
        e.message?.let { printLogs(it) }
        failure(CustomError(0, "Unable to fetch the response", responseTime))
    }
}
