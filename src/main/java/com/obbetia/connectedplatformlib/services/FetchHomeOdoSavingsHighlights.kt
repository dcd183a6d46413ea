/*
 * Sends one platform request chosen by the event type and passes the decoded result to the success
 * callback, or a CustomError to the failure callback. A blank token fails before any network call
 * is made. Trip-planner events go to a route computation service when charger suggestions are to
 * be removed, and otherwise to the platform endpoint with their own headers. Every other event
 * uses the default headers and the caller's body. After the call, only a 200 status proceeds; each
 * event type converts its own response model, which is then cast to
 * HomeOdoSavingsHighlightsResponse, and exceptions are mapped to failures.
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
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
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
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

suspend fun fetchHomeOdoSavingsHighlights(
    header: Header,
    eventType: CP_EventType,
    requestBody: Any?,
    failure: ((CustomError) -> Unit),
    apiType: CP_APIType,
    urlParameters: String,
    success: ((Double, HomeOdoSavingsHighlightsResponse) -> Unit)
) {
    // Holds the response time once a response arrives. It stays 0.0 if an exception is thrown
    // before that, so the generic failure then reports 0.0.
    var timeStamp = 0.0
    try {
        // Only an exactly empty token is rejected here, with code 0 and no request made; a token
        // made of spaces passes on.
        if (header.token == "") {
            failure.invoke(CustomError(0, "unauthorized", 0.0))
        } else {
            val httpResponse: HttpResponse
            if (eventType == CP_EventType.TPV4){
                // A body of any other type throws ClassCastException, which lands in the generic
                // catch and becomes the "Unable to fetch the response" failure.
                val tpv4Request = requestBody as TPV4Request
                val tpv4APIRequest = tpv4Request.tpv4APIRequest

                // A route needs an origin and a destination, so one or zero waypoints fail with
                // code 0 before any request is sent.
                if (tpv4APIRequest.waypoints.size<2){
                    failure.invoke(CustomError(0, "Minimum two waypoints required", 0.0))
                    return
                }
                if (tpv4Request.removeChargerSuggestions){
                    // Both null and whitespace-only keys fail here, because the key is passed
                    // straight to the route computation call below.
                    if (tpv4Request.googleMapAPIKey.isNullOrBlank()){
                        failure.invoke(CustomError(0, "Google Map API Key is required", 0.0))
                        return
                    }
                        // Each platform waypoint is rewrapped as a route-service Waypoint, with
                        // its lat and ln copied into a LatLng.
                        val waypoints = tpv4APIRequest.waypoints.map { waypoint ->
                            Waypoint(Location(LatLng(waypoint.lat, waypoint.ln)))
                        }

                        val origin: Waypoint?
                        val destination: Waypoint?
                        val intermediates: List<Waypoint>

                        // Either way, the first and last points become origin and destination.
                        // With four waypoints, subList(1, 3) makes the middle two the
                        // intermediates, in their original order.
                        if (waypoints.size > 2) {
                            origin = waypoints.first()
                            destination = waypoints.last()
                            intermediates = waypoints.subList(1, waypoints.size - 1)
                        } else {
                            origin = waypoints.first()
                            destination = waypoints.last()
                            intermediates = emptyList()
                        }

                        val computeRouteRequest = ComputeRoutesRequest(origin, destination, intermediates)
                        httpResponse = RequestBuilder.computeRoutes(computeRouteRequest, tpv4Request.googleMapAPIKey)


                }else{
                    // When suggestions are kept, the platform endpoint is called with the
                    // trip-planner headers rather than the default ones.
                    httpResponse = HTTPClientService.httpClient.request {
                        contentType(ContentType.Application.Json)
                        headers {
                            tpv4Headers(header).forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        // The base URL comes from the event type and the route stored in the
                        // header. urlParameters is appended verbatim, so it must carry its own "?"
                        // or path separator.
                        url(eventType.getAPIURL(header.route) + urlParameters)
                        tpv4APIRequest?.let {
                            setBody(it)
                        }
                        // Any API type other than GET, POST or PUT falls back to PUT.
                        method = when (apiType) {
                            CP_APIType.GET -> HttpMethod.Get
                            CP_APIType.POST -> HttpMethod.Post
                            CP_APIType.PUT -> HttpMethod.Put
                            else -> HttpMethod.Put
                        }
                    }
                }

            }else{
                httpResponse = HTTPClientService.httpClient.request {
                    contentType(ContentType.Application.Json)
                    headers {
                        defaultHeaders(header).forEach { (key, value) ->
                            append(key, value)
                        }
                    }
                    url(eventType.getAPIURL(header.route) + urlParameters)
                    // A null body sends no payload. An OutgoingContent is passed as is; any other
                    // object is serialized from its runtime type.
                    requestBody?.let {
                        if (it is OutgoingContent) {
                            setBody(it)
                        } else {
                            // Other bodies are serialized from their runtime type
                            setBody(it)
                        }
                    }
                    method = when (apiType) {
                        CP_APIType.GET -> HttpMethod.Get
                        CP_APIType.POST -> HttpMethod.Post
                        CP_APIType.PUT -> HttpMethod.Put
                        else -> HttpMethod.Put
                    }
                }
            }
            // The timing is measured before the status check, so both success and the non-200
            // failure carry it.
            timeStamp = RequestBuilder.responseTime(httpResponse)
            val statusCode = httpResponse.status

            // Only exactly 200 counts as success. Any other status, such as 201 or 204, goes to
            // the failure callback with the status code and the message read from the response.
            if (statusCode != HttpStatusCode.OK){
                val errorMessage = getErrorMessage(httpResponse)
                failure.invoke(CustomError(statusCode.value, errorMessage, RequestBuilder.responseTime(httpResponse)))
                return
            }

            when(eventType){
                CP_EventType.TPV4 -> {
                    // The request is cast again so the response can be converted against the same
                    // flag and locations used to build the call.
                    val tpv4Request = requestBody as TPV4Request
                    val userRoutes = tpv4Request.locations

                    if (tpv4Request.removeChargerSuggestions){
                        // When the route service was called, its reply is decoded as
                        // ComputeRouteResponse and converted with the original request. Otherwise,
                        // the platform reply is converted using the grid info and the user's
                        // locations.
                        val computeRoutesResponse : ComputeRouteResponse = httpResponse.body()
                        val tripPlannerResponse =
                            computeRoutesResponse.toTripDataList(tpv4Request)
                        return success.invoke(timeStamp,tripPlannerResponse as HomeOdoSavingsHighlightsResponse)
                    }else {
                        val tpv4APIRequest = tpv4Request.tpv4APIRequest
                        val tripPlannerResponse: TripPlannerResponse = httpResponse.body()
                        val tpv4Response =
                            tripPlannerResponse.toTripDataList(tpv4APIRequest.gridInfoObj,userRoutes)
                        return success.invoke(timeStamp, tpv4Response as HomeOdoSavingsHighlightsResponse)
                    }
                }
                CP_EventType.RIDE_HIGHLIGHTS->{
                    // The ride date is the text after the first underscore in the first
                    // "&"-separated part, so "a_b&c" yields "b". Parameters with no underscore
                    // there throw IndexOutOfBoundsException and reach the generic catch.
                    val rideDate = urlParameters.split("&")[0].split("_")[1]
                    var rideHighLightsResponse = httpResponse.body<RideHighLightsResponse>()
                    val response = RequestBuilder.successRideHighLights(rideHighLightsResponse,rideDate)
                    return success.invoke(timeStamp,response as HomeOdoSavingsHighlightsResponse)
                }
                CP_EventType.TRIP_SUMMARY->{
                    val tripSummaryResponse = httpResponse.body<TripSummaryResponse>()
                    val response = RequestBuilder.successTripSummary(tripSummaryResponse)
                    return success.invoke(timeStamp,response as HomeOdoSavingsHighlightsResponse)
                }
                CP_EventType.RIDES->{

                    val rideApiResponse = httpResponse.body<RideApiResponse>()

                    // A query containing "?limit=1&" sets the flag to false. The flag is passed to
                    // successRidesData along with the decoded body.
                    val isRide = !urlParameters.contains("?limit=1&")
                    val response = RequestBuilder.successRidesData(rideApiResponse,isRide)
                    return success.invoke(timeStamp,response as HomeOdoSavingsHighlightsResponse)
                }
                else -> {
                    // Other event types decode straight into the shared response model, and a null
                    // result becomes a code-0 failure.
                    val response = httpResponse.body<HomeOdoSavingsHighlightsResponse>()
                    if (response != null) {
                        success.invoke(timeStamp,response)
                    } else {
                        failure.invoke(CustomError(0, "Unable to fetch the response", 0.0))
                    }
                }

            }


        }
    } catch (e: ServerResponseException) {
        // ServerResponseException and ClientRequestException are caught before their parent
        // ResponseException. All three report the status, body message and timing of the response
        // they carry, and they arrive only when the client raises exceptions for error statuses.
        printLogs(e.message)
        val statusCode = e.response.status.value
        val errorMessage = getErrorMessage(e.response)
        failure.invoke(CustomError(statusCode, errorMessage, RequestBuilder.responseTime(e.response)))
    } catch (e: ClientRequestException) {
        printLogs(e.message)
        val statusCode = e.response.status.value
        val errorMessage = getErrorMessage(e.response)

        failure.invoke(CustomError(statusCode, errorMessage, RequestBuilder.responseTime(e.response)))
    } catch (e: ResponseException) {
        e.message?.let { printLogs(it) }
        val statusCode = e.response.status.value
        val errorMessage = getErrorMessage(e.response)
        failure.invoke(CustomError(statusCode, errorMessage, RequestBuilder.responseTime(e.response)))
    } catch (e: Exception) {
        // Any other exception, including decoding errors and failed casts, is reported with code 0
        // and the timing captured so far.
        e.printStackTrace()
        e.message?.let { printLogs(it) }


        failure.invoke(CustomError(0, "Unable to fetch the response", timeStamp))
    }
}
