/*
 * Sends one request for a connected-platform event and hands the decoded result to the success or
 * failure callback, never returning a value. The function validates the token and TPV4 input,
 * builds the request (for TPV4 with charger suggestions removed, through the Google routes call,
 * otherwise to the platform URL), then measures the response time and maps a 200 body according to
 * the event type. Non-200 statuses and thrown exceptions are turned into a CustomError. Each path
 * ends in exactly one callback, except when a callback itself throws.
 */
package com.obbetia.connectedplatformlib.networking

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
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideApiResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighLightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.toTripDataList
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripPlannerResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripSummaryResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes.ComputeRouteResponse
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import com.obbetia.connectedplatformlib.helpers.getErrorMessage
import com.obbetia.connectedplatformlib.helpers.printLogs
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal suspend inline fun <reified requestType, reified responseType> requestBuilderCreateHttpRequest(
    header: Header,
    eventType: CP_EventType,
    requestBody: requestType?,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (responseTime: Double, response: responseType) -> Unit,
){
    // Every branch below assigns this before it is read at the response-time step, so Kotlin
    // accepts it without an initial value.
    var response:HttpResponse
    // Stays 0.0 until the response is measured, so an exception thrown before that step reports a
    // response time of zero.
    var responseTime = 0.0
    try {
        // An empty token fails with "unauthorized" before any network call is made.
        if (header.token==""){
            failure(CustomError(errorMessage = "unauthorized"))
            return
        }
        if(eventType== CP_EventType.TPV4){
            // If the body is not a TPV4Request, this cast throws and the final catch reports it as
            // a generic "Unable to fetch the response" failure.
            val tpv4Request = requestBody as TPV4Request
            val tpv4APIRequest = tpv4Request.tpv4APIRequest
            if(tpv4APIRequest.waypoints.size <2){
                failure(CustomError(errorMessage = "Minimum two waypoints required"))
                return
            }
            val hasToRemoveChargerSuggestions = tpv4Request.removeChargerSuggestions
            if(hasToRemoveChargerSuggestions){
                val googleMapsAPIKey = tpv4Request.googleMapAPIKey
                if (googleMapsAPIKey.isNullOrBlank()){
                    failure(CustomError(errorMessage = "Google Map API Key is required"))
                    return
                }
                // Converts each platform waypoint's lat and ln into the Waypoint type the routes
                // request expects.
                val waypoints = tpv4APIRequest.waypoints.map { Waypoint(Location(LatLng(it.lat, it.ln))) }
                // first and last waypoints are the endpoints, everything between them is an intermediate stop
                val (origin, destination, intermediates) = if (waypoints.size > 2) {
                    // With four waypoints, index 0 becomes the origin, index 3 the destination,
                    // and indices 1 to 2 the intermediates.
                    Triple(waypoints.first(), waypoints.last(), waypoints.subList(1, waypoints.size - 1))
                } else {
                    // With exactly two waypoints there is nothing between the endpoints, so the
                    // intermediates list is empty.
                    Triple(waypoints.first(), waypoints.last(), emptyList())
                }
                val computeRoutesRequest = ComputeRoutesRequest(
                    origin = origin,
                    destination = destination,
                    intermediates = intermediates
                )
                // This path skips the platform URL entirely, which is why the success branch later
                // decodes a ComputeRouteResponse instead of a TripPlannerResponse.
                response  = RequestBuilder.computeRoutes(computeRoutesRequest,googleMapsAPIKey)
            }
            else {
                val client = HTTPClientService.httpClient;
                val builder = HttpRequestBuilder();
                builder.contentType(ContentType.Application.Json)
                // Headers are derived from the caller's Header before the URL is set.
                builder.headers(requestBuilderCallApiCallBuilder(header))
                // urlParameters is appended directly with no separator, so it must carry its own
                // leading "?" or path part.
                builder.url((getAPIURL(eventType,header.route)+urlParameters))
                // Only the inner API request is sent; the wrapper's locations and grid info stay
                // local and are used when the response is mapped.
                builder.setBody(tpv4APIRequest)
                // GET, POST and PUT map to their own methods, and any other CP_APIType value is
                // sent as PUT.
                response = when (apiType) {
                    CP_APIType.GET -> {
                        builder.method = HttpMethod.Get
                        HttpStatement(builder, client).execute()
                    }
                    CP_APIType.POST -> {
                        builder.method = HttpMethod.Post
                        HttpStatement(builder, client).execute()
                    }
                    CP_APIType.PUT -> {
                        builder.method = HttpMethod.Put
                        HttpStatement(builder, client).execute()
                    }
                    else -> {
                        builder.method = HttpMethod.Put
                        HttpStatement(builder, client).execute()
                    }
                }
            }
        }
        else {
            val client = HTTPClientService.httpClient;
            val builder = HttpRequestBuilder();
            builder.contentType(ContentType.Application.Json)
            builder.headers(requestBuilderCallApiCallBuilder(header))
            builder.url(getAPIURL(eventType,header.route)+urlParameters)
            if(requestBody!= null) {
                // The reified requestType lets setBody serialize the body with its real type; with
                // a null body the request goes out without one.
                builder.setBody<requestType>(requestBody)
            }
            response = when (apiType) {
                CP_APIType.GET -> {
                    builder.method = HttpMethod.Get
                    HttpStatement(builder, client).execute()
                }

                CP_APIType.POST -> {
                    builder.method = HttpMethod.Post
                    HttpStatement(builder, client).execute()
                }

                CP_APIType.PUT -> {
                    builder.method = HttpMethod.Put
                    HttpStatement(builder, client).execute()
                }

                else -> {
                    builder.method = HttpMethod.Put
                    HttpStatement(builder, client).execute()
                }
            }
        }
        // Measured once here for both the success and the non-200 paths.
        responseTime = RequestBuilder.responseTime(response)

        // Only exactly 200 counts as success; other 2xx codes such as 201 fall through to the
        // failure branch.
        if(response.status == HttpStatusCode.OK){
            when(eventType){
                CP_EventType.TPV4 ->{
                    val tpv4Request = requestBody as TPV4Request
                    val locations = tpv4Request.locations
                    val hasToRemoveChargerSuggestions = tpv4Request.removeChargerSuggestions
                    if(hasToRemoveChargerSuggestions){
                        val tpResponse = response.body<ComputeRouteResponse>()
                        // Because responseType is reified, this cast is checked, and a mismatch
                        // throws into the final catch instead of reaching the caller.
                        success(responseTime, tpResponse.toTripDataList(tpv4Request) as responseType)
                    }else{
                        val tpv4APIRequest = tpv4Request.tpv4APIRequest
                        val tpResponse = response.body<TripPlannerResponse>()
                        // The trip-planner body is mapped using the request's grid info and the
                        // wrapper's locations.
                        success(responseTime, tpResponse.toTripDataList(tpv4APIRequest.gridInfoObj,locations) as responseType)
                    }
                }
                CP_EventType.RIDE_HIGHLIGHTS ->{
                    // the id is the part after '_' in the first '&'-separated url parameter
                    val rideId = urlParameters.split("&")[0].split("_")[1]
                    success(responseTime, RequestBuilder.successRideHighLights(response.body<RideHighLightsResponse>(),rideId) as responseType)
                }
                CP_EventType.TRIP_SUMMARY ->{
                    success(responseTime, RequestBuilder.successTripSummary(response.body<TripSummaryResponse>()) as responseType)
                }
                CP_EventType.RIDES ->{
                    val response = response.body<RideApiResponse>()
                    // "?limit=1&offset=0" counts as a single-ride fetch, while
                    // "?limit=10&offset=0" does not contain "?limit=1&" and counts as multiple.
                    val isMultipleRidesFetch = urlParameters.contains("?limit=1&").not()
                    success(responseTime, RequestBuilder.successRidesData(response, isMultipleRidesFetch) as responseType)
                }
                else->{
                    // Any other event type is decoded straight into responseType, and a null
                    // result becomes a failure instead of a success.
                    val mappedObject = response.body<responseType>()
                    if(mappedObject!= null){
                        success(responseTime, mappedObject)
                    }
                    else{
                        failure(CustomError(errorMessage = "Unable to fetch the response"))

                    }
                }
            }
        }
        else{
            // The error keeps the real status code, the message extracted from the response, and
            // the measured time.
            failure(CustomError(response.status.value,getErrorMessage(response),RequestBuilder.responseTime(response)))
        }
    } catch (serverException: ServerResponseException) {
        printLogs(serverException.message)
        failure(CustomError((serverException.response.status.value),getErrorMessage(serverException.response),RequestBuilder.responseTime(serverException.response)))
    } catch (clientException: ClientRequestException) {
        printLogs(clientException.message)
        failure(CustomError((clientException.response.status.value),getErrorMessage(clientException.response),RequestBuilder.responseTime(clientException.response)))
    } catch (responseException: ResponseException) {
        responseException.message?.let { printLogs(it) }
        failure(CustomError((responseException.response.status.value),getErrorMessage(responseException.response),RequestBuilder.responseTime(responseException.response)))
    }
    catch (exception: Exception) {
        // Covers local failures such as casts, index errors and deserialization; no HTTP status is
        // available here, so only a message and the time measured so far are reported.
        exception.printStackTrace()
        exception.message?.let { printLogs(it) }
        failure(CustomError(errorMessage = "Unable to fetch the response", responseTime = responseTime))
    }
}
