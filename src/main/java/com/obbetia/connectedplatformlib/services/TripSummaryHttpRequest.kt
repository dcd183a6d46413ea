/*
 * Sends one Ktor HTTP call chosen by event type and hands the decoded result to a success or
 * failure callback. tripSummaryHttpRequest checks the token and builds the URL. It then either
 * routes a TPV4 request through RequestBuilder.computeRoutes or builds a JSON request with
 * buildTripSummaryRequest and sends it through executeTripSummaryRequest. A 200 response is
 * decoded into a response model picked by eventType and converted to TripSummaryData. Non-200
 * statuses and caught exceptions become a CustomError that carries the status and the measured
 * response time.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.models.LatLng
import com.obbetia.connectedplatformlib.dataModels.models.Location
import com.obbetia.connectedplatformlib.dataModels.models.TripSummaryData
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * Builds a JSON request with the trip summary headers and the URL, but leaves the HTTP method
 * unset; executeTripSummaryRequest assigns it before sending.
 */
private fun buildTripSummaryRequest(
    header: Header,
    url: String,
    body: Any?,
    typeInfo: TypeInfo
) = HttpRequestBuilder().apply {
    contentType(ContentType.Application.Json)
    headers(header.tripSummaryHeaders())
    url(url)
    if (body != null) {
        // Content that is already encoded is set as is, while any other object is set with
        // typeInfo so the configured serializer knows which type to write; a null body sends no
        // body at all.
        if (body is OutgoingContent) {
            setBody(body)
        } else {
            setBody(body, typeInfo)
        }
    }
}

private suspend fun executeTripSummaryRequest(
    builder: HttpRequestBuilder,
    apiType: CP_APIType,
    httpClient: HttpClient
): HttpResponse {
    // GET and POST map directly, and every other CP_APIType value falls through to PUT.
    builder.method = when(apiType) {
        CP_APIType.GET -> HttpMethod.Get
        CP_APIType.POST -> HttpMethod.Post
        else -> HttpMethod.Put
    }
    return httpClient.request(builder)
}

suspend fun tripSummaryHttpRequest(
    header: Header,
    eventType: CP_EventType,
    requestBody: Any?,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (Double, TripSummaryData) -> Unit,
) {
    // Stays 0.0 until a response has been received
    var time = 0.0
    try {
        // An empty token fails at once with code 0 and makes no network call; a token of only
        // spaces is not caught here.
        if (header.token == "") {
            return failure(CustomError(0, "unauthorized"))
        }
        val httpClient = HTTPClientService.httpClient
        // urlParameters is appended verbatim, so any separator such as a leading "?" must already
        // be in it.
        val url = getAPIURL(eventType, header.route) + urlParameters
        val response = if (eventType == CP_EventType.TPV4) {
            // If requestBody is not a TPV4Request this cast throws, and the generic Exception
            // handler below reports it as "Unable to fetch the response".
            val tpv4Request = requestBody as TPV4Request
            val apiRequest = tpv4Request.tpv4APIRequest
            // A route needs at least an origin and a destination.
            if (apiRequest.waypoints.size < 2) {
                return failure(CustomError(0, "Minimum two waypoints required"))
            }

            if (tpv4Request.removeChargerSuggestions) {
                val googleMapAPIKey = tpv4Request.googleMapAPIKey
                if(googleMapAPIKey.isNullOrBlank()) {
                    return failure(CustomError(0, "Google Map API Key is required"))
                }

                // Each waypoint's lat and ln are copied into the route request's location shape,
                // keeping their order.
                val waypoints = apiRequest.waypoints.map {
                    Waypoint(
                        location = Location(
                            latLng = LatLng(
                                latitude = it.lat,
                                longitude = it.ln
                            )
                        )
                    )
                }
                val origin = waypoints.first()
                val destination = waypoints.last()
                // With 4 waypoints, subList(1, 3) keeps indices 1 and 2 as intermediates; with
                // exactly 2, the list is empty because origin and destination take both.
                val intermediates: List<Waypoint> = if (waypoints.size > 2) {
                    waypoints.subList(1, waypoints.size - 1)
                } else {
                    emptyList()
                }
                // This branch ignores url, header and apiType, since the call goes through
                // RequestBuilder.computeRoutes with the Google Maps key instead.
                RequestBuilder.computeRoutes(
                    ComputeRoutesRequest(
                        origin = origin,
                        destination = destination,
                        intermediates = intermediates,
                    ),
                    googleMapAPIKey
                )
            } else {
                val apiRequestBuilder = buildTripSummaryRequest(
                    header,
                    url,
                    apiRequest,
                    typeInfo<TPV4APIRequest>()
                )
                executeTripSummaryRequest(apiRequestBuilder, apiType, httpClient)
            }
        } else {
            val apiRequest = buildTripSummaryRequest(
                header,
                url,
                requestBody,
                typeInfo<Any>()
            )
            executeTripSummaryRequest(apiRequest, apiType, httpClient)
        }

        // The time is recorded for every received response, so both the success and the non-200
        // paths can report it.
        time = RequestBuilder.responseTime(response)
        // Only status 200 counts as success; a 201 or 204, for example, goes to the failure branch
        // with that status code.
        if (response.status == HttpStatusCode.OK) {
            when (eventType) {
                CP_EventType.TRIP_SUMMARY -> {
                    val body: TripSummaryResponse = response.body()
                    success(time, RequestBuilder.successTripSummary(body) as TripSummaryData)
                }

                CP_EventType.TPV4 -> {
                    val request = requestBody as TPV4Request
                    val tpv4APIRequest = request.tpv4APIRequest
                    val waypoints = request.locations
                    // This flag must match the branch taken when sending, because it decides
                    // whether the body is read as a compute-routes response or a trip planner
                    // response.
                    if (request.removeChargerSuggestions) {
                        val body: ComputeRouteResponse = response.body()
                        success(time, body.toTripDataList(request) as TripSummaryData)
                    } else {
                        val body: TripPlannerResponse = response.body()
                        success(time, body.toTripDataList(tpv4APIRequest.gridInfoObj, waypoints) as TripSummaryData)
                    }
                }

                CP_EventType.RIDES -> {
                    val body: RideApiResponse = response.body()
                    // isLastRide is false only when urlParameters contains "?limit=1&";
                    // "?limit=1&offset=0" gives false, while "?limit=10&offset=0" gives true.
                    val isLastRide = !urlParameters.contains("?limit=1&")
                    val responseOutput = RequestBuilder.successRidesData(body, isLastRide)
                    success(time, responseOutput as TripSummaryData)
                }

                CP_EventType.RIDE_HIGHLIGHTS -> {
                    // For "ride_42&x=1", the split on "&" gives "ride_42", and the part after the
                    // first underscore is "42"; without an underscore, indexing [1] throws and the
                    // generic handler reports a failure.
                    val splitIntoTwoHalves = urlParameters.split("&") // [0]rideId
                    val rideId = splitIntoTwoHalves[0].split("_")[1]
                    val body: RideHighLightsResponse = response.body()
                    val responseOutput = RequestBuilder.successRideHighLights(body, rideId)
                    success(time, responseOutput as TripSummaryData)
                }

                else -> {
                    val data = response.body<TripSummaryData>()
                    // If decoding yields null, the failure callback is called instead of success.
                    if (data != null) success(time, data)
                    else failure(CustomError(0, "Unable to fetch the response"))
                }
            }
        } else {
            // The server's error message and the response time go into the error along with the
            // status code.
            failure(
                CustomError(
                    response.status.value,
                    response.getErrorMessage(),
                    RequestBuilder.responseTime(response)
                )
            )
        }
    } catch (e: ServerResponseException) {
        // ServerResponseException and ClientRequestException are subclasses of ResponseException,
        // so they must be caught before it or these handlers would never run.
        e.message.printLogs()
        failure(CustomError(e.response.status.value, e.response.getErrorMessage(), RequestBuilder.responseTime(e.response)))
    } catch (e: ClientRequestException) {
        e.message.printLogs()
        failure(CustomError(e.response.status.value, e.response.getErrorMessage(), RequestBuilder.responseTime(e.response)))
    } catch (e: ResponseException) {
        e.message?.printLogs()
        failure(CustomError(e.response.status.value, e.response.getErrorMessage(), RequestBuilder.responseTime(e.response)))
    }catch (e: Exception) {
        e.printStackTrace()
        e.message?.printLogs()
        // time is still 0.0 unless the exception came after a response was received, for example
        // while decoding the body.
        failure(CustomError(0, "Unable to fetch the response", time))
    }
}
