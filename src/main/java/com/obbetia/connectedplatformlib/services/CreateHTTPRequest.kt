/*
 * Sends one API request chosen by event type, decodes the reply into a RideResponse and hands it
 * to the success callback, or reports a CustomError through the failure callback. A shared
 * HttpRequestBuilder gets the JSON content type, the headers and the URL first; the body and HTTP
 * method are then set on it before it is executed. TPV4 requests that drop charger suggestions
 * skip that builder and go through RequestBuilder.computeRoutes with an API key instead. After the
 * call, the status and event type pick the decoder and the RequestBuilder converter. Thrown
 * exceptions are turned into failure callbacks.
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
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighLightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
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
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

/**
 * Suspends for the network call. Results arrive only through the callbacks and nothing is
 * returned, so callers must handle the outcome inside success or failure.
 */
suspend fun createHTTPRequest(
    header: Header,
    eventType: CP_EventType,
    requestObject: Any?,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (dataFetchTime: Double, responseObject: RideResponse?) -> Unit
) {
    // Stays 0.0 when an exception is thrown before a response exists, so the generic catch then
    // reports a response time of zero.
    var responseTime: Double = 0.0
    try {
        // Only an exactly empty token is rejected here; a token made only of spaces still goes on
        // to the request.
        if (header.token == "") {
            failure(CustomError(errorMessage = "unauthorized"))
            return
        }
        val requestBuilder: HttpRequestBuilder =
            HttpRequestBuilder().apply {
                contentType(ContentType.Application.Json)
                headers {
                    appendHeaders(header)
                }
                // urlParameters is appended to the base URL verbatim with no separator added, so
                // it carries its own path or query prefix.
                url(getAPIURL(eventType, header.route) + urlParameters)
            }
        // For TPV4 the request object is cast to TPV4Request. A different type makes the cast
        // throw, and the generic Exception handler then reports a failure.
        val response = if (eventType == CP_EventType.TPV4) {
            val tpv4Request = requestObject as TPV4Request
            if (tpv4Request.tpv4APIRequest.waypoints.size < 2) {
                failure(CustomError(errorMessage = "Minimum two waypoints required"))
                return
            } else if (tpv4Request.removeChargerSuggestions && tpv4Request.googleMapAPIKey.isNullOrBlank()) {
                failure(CustomError(errorMessage = "Google Map API Key is required"))
                return
            } else if (tpv4Request.removeChargerSuggestions) {
                val waypoints = tpv4Request.tpv4APIRequest.waypoints.map {
                    Waypoint(
                        Location(
                            LatLng(
                                it.lat,
                                it.ln
                            )
                        )
                    )
                }
                // Waypoints between origin and destination
                val intermediates = if (waypoints.size > 2) waypoints.slice(1 until waypoints.lastIndex) else emptyList()
                // This path does not execute requestBuilder, so the header, token and URL set
                // above play no part in the route request.
                RequestBuilder.computeRoutes(
                    ComputeRoutesRequest(
                        waypoints.first(),
                        waypoints.last(),
                        intermediates = intermediates
                    ),
                    tpv4Request.googleMapAPIKey!!
                )
            } else {
                // requestObject is already smart-cast to TPV4Request by the cast above. Content
                // that is already OutgoingContent is sent as-is, and anything else is serialized
                // using TPV4APIRequest type info.
                when (requestObject.tpv4APIRequest as Any) {
                    is OutgoingContent -> {
                        requestBuilder.apply {
                            setBody(requestObject.tpv4APIRequest)
                        }
                    }

                    else -> {
                        requestBuilder.apply {
                            setBody(requestObject.tpv4APIRequest, typeInfo<TPV4APIRequest>())
                        }
                    }
                }
                with(requestBuilder) {
                    // Any apiType other than GET or POST is sent as PUT.
                    method =
                        when (apiType) {
                            CP_APIType.GET -> HttpMethod.Get
                            CP_APIType.POST -> HttpMethod.Post
                            else -> HttpMethod.Put
                        }
                    HttpStatement(requestBuilder, HTTPClientService.httpClient).execute()
                }
            }
        } else {
            // A null requestObject leaves the request without a body, for example for plain GET
            // calls.
            requestObject?.let {
                when (it) {
                    is OutgoingContent -> {
                        requestBuilder.apply {
                            setBody(it)
                        }
                    }

                    else -> {
                        requestBuilder.apply {
                            // Serialization uses the RideDetailsAPIRequest type info for every
                            // non-OutgoingContent body on this path, whatever the object's runtime
                            // class.
                            setBody(it, typeInfo<RideDetailsAPIRequest>())
                        }
                    }
                }
            }
            with(requestBuilder) {
                method =
                    when (apiType) {
                        CP_APIType.GET -> HttpMethod.Get
                        CP_APIType.POST -> HttpMethod.Post
                        else -> HttpMethod.Put
                    }
                HttpStatement(requestBuilder, HTTPClientService.httpClient).execute()
            }
        }
        // This is measured before the status check, so both the success callback and the non-OK
        // failure carry it.
        responseTime = RequestBuilder.responseTime(response)
        // Only status 200 counts as success; any other status, including other 2xx codes, goes to
        // the failure branch with the server's error message.
        if (response.status == HttpStatusCode.OK) {
            when (eventType) {
                CP_EventType.TPV4 -> {
                    // The same response branch that was used for sending is chosen again here:
                    // computeRoutes replies decode as ComputeRouteResponse, and the others as
                    // TripPlannerResponse together with the grid info and locations from the
                    // request.
                    val requestObject = requestObject as TPV4Request
                    if (requestObject.removeChargerSuggestions) {
                        val tripsResponseModel: ComputeRouteResponse = response.body()
                        success(
                            responseTime, tripsResponseModel.toTripDataList(requestObject) as RideResponse
                        )
                    } else {
                        val tripsResponseModel: TripPlannerResponse = response.body()
                        success(
                            responseTime,
                            tripsResponseModel.toTripDataList(
                                requestObject.tpv4APIRequest.gridInfoObj,
                                requestObject.locations
                            ) as RideResponse
                        )
                    }
                }

                // For urlParameters "ride_42&x=1", the first segment is "ride_42" and the ride id
                // is "42". A segment without '_' throws, and the generic handler reports a
                // failure.
                CP_EventType.RIDE_HIGHLIGHTS -> {
                    // Ride id is the part after '_' in the first '&'-separated segment
                    val rideId = urlParameters.split("&")[0].split("_")[1]
                    val responseModel: RideHighLightsResponse = response.body()
                    success(responseTime, RequestBuilder.successRideHighLights(responseModel, rideId) as RideResponse)
                }

                CP_EventType.TRIP_SUMMARY -> {
                    val responseModel: TripSummaryResponse = response.body()
                    success(responseTime, RequestBuilder.successTripSummary(responseModel) as RideResponse)
                }

                CP_EventType.RIDES -> {
                    val responseModel: RideApiResponse = response.body()
                    // "?limit=1&offset=0" gives false, while "?limit=10&" gives true, because the
                    // match needs '&' right after the 1.
                    val isRidesData = !urlParameters.contains("?limit=1&")
                    success(responseTime, RequestBuilder.successRidesData(responseModel, isRidesData))
                }

                else -> {
                    val responseModel: RideResponse = response.body()
                    if (responseModel != null) {
                        success(
                            responseTime, responseModel
                        )
                    } else {
                        failure(CustomError(errorMessage = "Unable to fetch the response"))
                    }
                }
            }
        } else {
            // A non-OK response that the client did not throw on still carries its status code and
            // the measured response time.
            failure(
                CustomError(
                    response.status.value,
                    errorMessage = getErrorMessage(response),
                    responseTime = responseTime
                )
            )
        }
    } catch (e: ServerResponseException) {
        printLogs(e.message)
        failure(
            CustomError(
                e.response.status.value,
                errorMessage = getErrorMessage(e.response),
                responseTime = RequestBuilder.responseTime(e.response)
            )
        )
    } catch (e: ClientRequestException) {
        printLogs(e.message)
        failure(
            CustomError(
                e.response.status.value,
                errorMessage = getErrorMessage(e.response),
                responseTime = RequestBuilder.responseTime(e.response)
            )
        )
    } catch (e: ResponseException) {
        // A message-less ResponseException skips logging but still produces a failure.
        e.message?.let {
            printLogs(
                it
            )
        }
        failure(
            CustomError(
                e.response.status.value,
                errorMessage = getErrorMessage(e.response),
                responseTime = RequestBuilder.responseTime(e.response)
            )
        )
    } catch (e: Exception) {
        // This catch-all covers cast errors, index errors from parsing urlParameters, decoding
        // errors and network errors, and reports them all as one generic message.
        e.printStackTrace()
        e.message?.let {
            printLogs(
                it
            )
        }
        failure(CustomError(errorMessage = "Unable to fetch the response", responseTime = responseTime))
    }
}
