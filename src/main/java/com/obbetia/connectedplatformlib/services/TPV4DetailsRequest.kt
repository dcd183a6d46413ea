/*
 * Sends one authorized HTTP request for an event type and turns the reply into a list of TripData
 * for the success callback, or a CustomError for the failure callback. For the TPV4 event it
 * either builds a ComputeRoutesRequest from the waypoints and calls RequestBuilder.computeRoutes
 * with a Google Maps key, or sends the TPV4APIRequest to the URL from getAPIURL. Other events send
 * their optional body to that URL. On status OK, the event decides which response model is read
 * and which mapper builds the list, while error statuses and exceptions become a CustomError.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.models.LatLng
import com.obbetia.connectedplatformlib.dataModels.models.Location
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.ComputeRoutesRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.Waypoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideApiResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighLightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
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
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

/**
 * TPV4Details request, whenever we need to pull data from server
 */
internal suspend fun tpv4DetailsRequest(
    header: Header,
    event: CP_EventType,
    requestBody: Any?,
    failure: (CustomError) -> Unit,
    apiType: CP_APIType,
    urlParameters: String,
    success: (Double, List<TripData>) -> Unit
) {
    // Starts at 0.0 so the generic catch can still report a time when the failure happens before
    // any response has been measured.
    var responseTimeInMillis = 0.0
    try {
        // Only an exactly empty token fails here, and no request is sent; a blank token such as "
        // " passes this check.
        if (header.token == "") {
            failure.invoke(CustomError(errorMessage = "unauthorized"))
            return
        }

        val response: HttpResponse
        if (event == CP_EventType.TPV4) {
            // For TPV4 the body must be a TPV4Request; any other type throws ClassCastException,
            // which the generic catch reports as "Unable to fetch the response".
            val tpv4Request = requestBody as TPV4Request
            val tpv4APIRequest: TPV4APIRequest = tpv4Request.tpv4APIRequest
            val locationCount = tpv4APIRequest.waypoints.size
            // A route needs at least an origin and a destination, so a single waypoint fails
            // before any network call.
            if (locationCount < 2) {
                failure.invoke(CustomError(errorMessage = "Minimum two waypoints required"))
                return
            }
            // With charger suggestions removed, the route comes from RequestBuilder.computeRoutes
            // instead of the platform endpoint, and that path needs a non-blank Google Maps key.
            if (tpv4Request.removeChargerSuggestions) {
                val googleMapAPIKey: String? = tpv4Request.googleMapAPIKey
                if (googleMapAPIKey.isNullOrBlank()) {
                    failure.invoke(CustomError(errorMessage = "Google Map API Key is required"))
                    return
                }
                // Copies each waypoint's lat and ln into the Waypoint, Location and LatLng shape
                // that ComputeRoutesRequest expects.
                val waypoints = tpv4APIRequest.waypoints.map { point ->
                    Waypoint(Location(LatLng(point.lat, point.ln)))
                }
                // First and last waypoints are origin and destination, the ones between are intermediates
                val (origin, destination, intermediates) = if (waypoints.size > 2) {
                    // With five waypoints A to E, the origin is A, the destination is E, and
                    // subList(1, 4) gives B, C and D as intermediates, since the end index is
                    // exclusive.
                    Triple(waypoints.first(), waypoints.last(), waypoints.subList(1, waypoints.size - 1))
                } else {
                    // Reached only with exactly two waypoints because of the earlier check, so
                    // there are no intermediates.
                    Triple(waypoints.first(), waypoints.last(), emptyList<Waypoint>())
                }
                val requestData = ComputeRoutesRequest(origin, destination, intermediates)
                response = RequestBuilder.computeRoutes(requestData, googleMapAPIKey)
            } else {
                val httpClient = HTTPClientService.httpClient
                // urlParameters is appended verbatim to the base URL for this event and
                // header.route, so it must carry its own separators.
                val url = getAPIURL(method = event, route = header.route) + urlParameters
                response = httpClient.prepareRequest {

                    contentType(ContentType.Application.Json)
                    headers {
                        // The token is sent as the raw Authorization value, with no scheme prefix
                        // added here.
                        append(HttpHeaders.Authorization, header.token)
                    }
                    url(url)

                    setBody(tpv4APIRequest)

                    // Any apiType other than GET or POST falls back to PUT.
                    method = when (apiType) {
                        CP_APIType.GET -> HttpMethod.Get
                        CP_APIType.POST -> HttpMethod.Post
                        else -> HttpMethod.Put
                    }
                }.execute()
            }
        } else {
            val httpClient = HTTPClientService.httpClient
            val url = getAPIURL(method = event, route = header.route) + urlParameters
            response = httpClient.prepareRequest {

                contentType(ContentType.Application.Json)
                headers {
                    append(HttpHeaders.Authorization, header.token)
                }
                url(url)

                // If the event have to pass parameters send this otherwise no
                requestBody?.let {

                    when (it) {
                        is OutgoingContent -> {
                            setBody(it)
                        }

                        else -> setBody(it, typeInfo<TPV4Request>())
                    }
                }
                method = when (apiType) {
                    CP_APIType.GET -> HttpMethod.Get
                    CP_APIType.POST -> HttpMethod.Post
                    else -> HttpMethod.Put
                }
            }.execute()
        }
        // Measured once the response has arrived, and passed to every success callback below.
        responseTimeInMillis = RequestBuilder.responseTime(response)
        // Only exactly 200 counts as success, so other 2xx codes such as 201 or 204 go to the
        // failure branch.
        if (response.status == HttpStatusCode.OK) {

            when (event) {
                CP_EventType.RIDES -> {

                    val responseData: RideApiResponse = response.body()
                    // The call counts as a monthly recap unless the parameters contain the exact
                    // text "?limit=1&". For example, "?limit=1&offset=0" gives false, and
                    // "?limit=10&" gives true.
                    val isMonthlyRecap: Boolean = !urlParameters.contains("?limit=1&")
                    val data = RequestBuilder.successRidesData(responseData, isMonthlyRecap)
                    success.invoke(responseTimeInMillis, data as List<TripData>)
                }

                CP_EventType.TRIP_SUMMARY -> {

                    val responseData: TripSummaryResponse = response.body()
                    val data = RequestBuilder.successTripSummary(responseData)
                    success.invoke(responseTimeInMillis, data as List<TripData>)
                }

                CP_EventType.RIDE_HIGHLIGHTS -> {

                    // rideId is the text after the first "_" in the first "&"-separated segment,
                    // so "abc_123&x=1" gives "123". A segment without "_" throws
                    // IndexOutOfBoundsException, which the generic catch handles.
                    val rideId = urlParameters.split("&")[0].split("_")[1]
                    val responseData: RideHighLightsResponse = response.body()
                    val data = RequestBuilder.successRideHighLights(responseData, rideId)
                    success.invoke(responseTimeInMillis, data as List<TripData>)
                }

                CP_EventType.TPV4 -> {

                    val tpv4Request = requestBody as TPV4Request
                    val locations = tpv4Request.locations

                    // Must match the branch taken when sending: a computeRoutes reply is parsed as
                    // ComputeRouteResponse, and a platform reply is parsed as TripPlannerResponse.
                    if(tpv4Request.removeChargerSuggestions) {
                        val data: ComputeRouteResponse = response.body()
                        val tripPlannerResponse = data.toTripDataList(tpv4Request)
                        success.invoke(responseTimeInMillis, tripPlannerResponse as List<TripData>)
                    } else {
                        val tpv4APIRequest: TPV4APIRequest = tpv4Request.tpv4APIRequest
                        val responseData: TripPlannerResponse = response.body()
                        // The mapper also receives gridInfoObj and the locations from the original
                        // request, not only the server response.
                        val tripPlannerResponse = responseData.toTripDataList(tpv4APIRequest.gridInfoObj, locations)
                        success.invoke(responseTimeInMillis, tripPlannerResponse as List<TripData>)
                    }
                }

                else -> {

                    // Other events expect the body to already be a JSON list of TripData.
                    val data: List<TripData> = response.body()

                    if (data != null) {
                        success.invoke(responseTimeInMillis, data)
                    } else {
                        failure.invoke(CustomError(errorMessage = "Unable to fetch the response"))
                    }
                }
            }
        } else {

            val errorCode = response.status.value
            val errorMessage = response.getErrorMessage()
            // On a non-OK status the time is read from this response, just as on success.
            val responseTimeInMillis = RequestBuilder.responseTime(response)
            failure.invoke(CustomError(errorCode, errorMessage, responseTimeInMillis))
        }
    } catch (exception: ServerResponseException) {

        // Ktor raises ServerResponseException for 5xx and ClientRequestException for 4xx only when
        // response validation is enabled. Each handler logs the message and reports the status
        // code, the server's error text and the response time.
        exception.message?.let {
            it.printLogs()
        }
        val errorCode = exception.response.status.value
        val errorMessage = exception.response.getErrorMessage()
        val responseTimeInMillis = RequestBuilder.responseTime(exception.response)
        failure.invoke(CustomError(errorCode, errorMessage, responseTimeInMillis))
    } catch (exception: ClientRequestException) {

        exception.message?.let {
            it.printLogs()
        }
        val errorCode = exception.response.status.value
        val errorMessage = exception.response.getErrorMessage()
        val responseTimeInMillis = RequestBuilder.responseTime(exception.response)
        failure.invoke(CustomError(errorCode, errorMessage, responseTimeInMillis))
    } catch (exception: ResponseException) {

        exception.message?.let {
            it.printLogs()
        }
        // ResponseException catches the remaining validated failures, such as 3xx redirects, and
        // must stay after its subclasses, or their handlers would never be reached.
        val errorCode = exception.response.status.value
        val errorMessage = exception.response.getErrorMessage()
        val responseTimeInMillis = RequestBuilder.responseTime(exception.response)
        failure.invoke(CustomError(errorCode, errorMessage, responseTimeInMillis))
    } catch (exception: Exception) {
        // Network failures, cast errors and deserialization errors land here with a generic
        // message, and the time stays 0.0 if no response was measured.
        exception.printStackTrace()
        exception.message?.let {
            it.printLogs()
        }
        failure.invoke(CustomError(errorMessage = "Unable to fetch the response", responseTime = responseTimeInMillis))
    }
}
