package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.applicationDispatcher
import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.requestModels.RideAPIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.RideDetailsAPIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeScreenApisResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideApiResponse
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import com.obbetia.connectedplatformlib.helpers.getErrorMessage
import com.obbetia.connectedplatformlib.networking.apiCallHeaders
import com.obbetia.connectedplatformlib.networking.requestBuilderCreateHttpRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Routes each connected-platform event to its request: the HTTP method, the query built from the
 * request model and the model the reply is decoded into. Results arrive through success or
 * failure, on the library's dispatcher.
 */
object APIServices {

    private val scope = CoroutineScope(applicationDispatcher + SupervisorJob())

    @Suppress("UNCHECKED_CAST")
    fun <requestType, urlParameterType, responseType> makeHTTPCall(
        header: Header,
        eventType: CP_EventType,
        request: requestType,
        urlParameters: urlParameterType,
        success: (Double, responseType) -> Unit,
        failure: (CustomError) -> Unit
    ) {
        val onSuccess = success as (Double, Any?) -> Unit
        val params = urlParameters?.toString().orEmpty()
        scope.launch {
            when (eventType) {
                CP_EventType.RIDES -> {
                    val rides = request as RideAPIRequest
                    val query = "?limit=${rides.limit}&scooterid=${rides.scooterId}" +
                        (rides.nextPage?.let { "&next_page=$it" } ?: "")
                    requestBuilderCreateHttpRequest<Any, RideResponse>(
                        header, eventType, null, failure, CP_APIType.GET, query, onSuccess
                    )
                }

                CP_EventType.RIDE_DETAILS -> {
                    val ride = request as RideDetailsAPIRequest
                    requestBuilderCreateHttpRequest<Any, RideDetailsResponse>(
                        header, eventType, null, failure, CP_APIType.GET,
                        "/${ride.rideId}?scooterid=${ride.scooterId}", onSuccess
                    )
                }

                CP_EventType.HIGHLIGHTS -> requestBuilderCreateHttpRequest<Any, HighlightsResponse>(
                    header, eventType, null, failure, CP_APIType.GET, "?scooterid=$params", onSuccess
                )

                CP_EventType.MONTHLY_HIGHLIGHTS -> requestBuilderCreateHttpRequest<Any, MonthlyHighlightsResponse>(
                    header, eventType, null, failure, CP_APIType.GET, "?scooterid=$params", onSuccess
                )

                CP_EventType.HOME_ODO_SAVING_HIGHLIGHTS ->
                    requestBuilderCreateHttpRequest<Any, HomeOdoSavingsHighlightsResponse>(
                        header, eventType, null, failure, CP_APIType.GET, "?scooterid=$params", onSuccess
                    )

                CP_EventType.TPV4 -> requestBuilderCreateHttpRequest<TPV4Request, List<TripData>>(
                    header, eventType, request as TPV4Request, failure, CP_APIType.POST, "", onSuccess
                )

                CP_EventType.HOME_SCREEN_APIS ->
                    GetHomeScreenApiResponse(header, params, onSuccess, failure).run()

                else -> failure(CustomError(errorMessage = "Unsupported event $eventType"))
            }
        }
    }

    /**
     * The home screen's ride data in one reply: the odometer and savings highlights and the most
     * recent ride of the scooter. Either request failing reports that failure.
     */
    suspend fun getRideDetailsForHomeScreen(
        header: Header,
        scooterId: String,
        success: (Double, HomeScreenApisResponse) -> Unit,
        failure: (CustomError) -> Unit
    ) {
        val started = System.currentTimeMillis()
        val client = HTTPClientService.httpClient
        val odo = client.get(getAPIURL(CP_EventType.HOME_ODO_SAVING_HIGHLIGHTS, header.route) + "?scooterid=$scooterId") {
            headers { apiCallHeaders(header) }
        }
        val rides = client.get(getAPIURL(CP_EventType.RIDES, header.route) + "?limit=1&scooterid=$scooterId") {
            headers { apiCallHeaders(header) }
        }
        val elapsed = (System.currentTimeMillis() - started) / 1000.0
        val failed = listOf(odo, rides).firstOrNull { it.status != HttpStatusCode.OK }
        if (failed != null) {
            failure(CustomError(failed.status.value, getErrorMessage(failed), elapsed))
            return
        }
        success(
            elapsed,
            HomeScreenApisResponse(
                odoSavingsHighlightsData = odo.body<HomeOdoSavingsHighlightsResponse>().data,
                ridesData = rides.body<RideApiResponse>().data
            )
        )
    }
}
