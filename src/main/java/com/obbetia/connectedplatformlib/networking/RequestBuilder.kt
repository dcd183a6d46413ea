/*
 * Sends the library's HTTP calls through the shared HTTPClientService client and turns several
 * ride API responses into display-ready models. createHTTPRequest launches a coroutine that calls
 * callApiCall to build and send the request, times it with responseTime, decodes the body and then
 * hands the result to success or any exception to failure. computeRoutes posts a route request on
 * its own and returns the raw response. The success* methods are mappers: they take decoded
 * responses and build formatted strings for distances, dates, currency and speeds, plus chart
 * scale values and day groupings. Highlight and trip summary timestamps are multiplied by 1000
 * before they reach the date helpers, and daily highlight distances are divided by 1000 for their
 * km labels.
 */
package com.obbetia.connectedplatformlib.networking

import com.obbetia.connectedplatformlib.helpers.ServerURL
import com.obbetia.connectedplatformlib.constants.APIPath

import com.obbetia.connectedplatformlib.AppFormatter
import com.obbetia.connectedplatformlib.applicationDispatcher
import com.obbetia.connectedplatformlib.constants.CP_APIType
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.models.Aggregated
import com.obbetia.connectedplatformlib.dataModels.models.DistanceData
import com.obbetia.connectedplatformlib.dataModels.models.RecentRide
import com.obbetia.connectedplatformlib.dataModels.models.RideData
import com.obbetia.connectedplatformlib.dataModels.models.RideHighLightsData
import com.obbetia.connectedplatformlib.dataModels.models.RideHighLightsItem
import com.obbetia.connectedplatformlib.dataModels.models.SummaryRideData
import com.obbetia.connectedplatformlib.dataModels.models.SummaryTopSpeedData
import com.obbetia.connectedplatformlib.dataModels.models.TripSummaryData
import com.obbetia.connectedplatformlib.dataModels.models.TripSummaryDistance
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.requestModels.routes.ComputeRoutesRequest
import com.obbetia.connectedplatformlib.dataModels.responseModels.DistanceGraphData
import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyDistanceData
import com.obbetia.connectedplatformlib.dataModels.responseModels.PreviousRidesData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideApiResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighLightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TopSpeedData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripSummaryResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights.DailyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights.LifetimeHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights.MonthHighlightsResponse
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import com.obbetia.connectedplatformlib.helpers.addIndianRupeeSymbol
import com.obbetia.connectedplatformlib.helpers.addOrdinalSuffix
import com.obbetia.connectedplatformlib.helpers.formatDateToString
import com.obbetia.connectedplatformlib.helpers.formatIntValue
import com.obbetia.connectedplatformlib.helpers.getCurrentDate
import com.obbetia.connectedplatformlib.helpers.getCurrentMonthName
import com.obbetia.connectedplatformlib.helpers.getFormattedDate
import com.obbetia.connectedplatformlib.helpers.getLast7DaysList
import com.obbetia.connectedplatformlib.helpers.getNumberOfDatesInCurrentMonth
import com.obbetia.connectedplatformlib.helpers.getPreviousDate
import com.obbetia.connectedplatformlib.helpers.getTimeValue
import com.obbetia.connectedplatformlib.helpers.millisecondsToDate
import com.obbetia.connectedplatformlib.helpers.monthShortName
import com.obbetia.connectedplatformlib.helpers.nepalCurrencyConverter
import com.obbetia.connectedplatformlib.helpers.printLogs
import com.obbetia.connectedplatformlib.helpers.rideFormatDateToString
import com.obbetia.connectedplatformlib.helpers.sortSpeedList

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Has no fields; each method works only on its arguments, the shared HTTPClientService client and
 * helper functions.
 */
object RequestBuilder {

    /***
     *
     * This function is used to make a HTTP request with API Event
     *
     * @param eventType Inform according to the interaction with the scooter (CP_EventType)
     * @param apiType Type of service request (CP_APIType)
     * @param header Header information for the request
     * @param urlParameters URL Parameters that are required for specific calls
     * @param requestBody Request Body Information
     * @param success Success Code Block
     * @param failure Failure Code Block
     *
     * */
    inline fun <reified requestType, reified responseType> createHTTPRequest(
        eventType: CP_EventType,
        apiType: CP_APIType,
        header: Header,
        urlParameters: String = "",
        requestBody: requestType?,
        crossinline success: (Double, responseType) -> Unit,
        crossinline failure: (CustomError) -> Unit
    ) {
        // Returns at once. The request runs in a GlobalScope coroutine on applicationDispatcher,
        // so it is not tied to any caller's lifecycle, and success or failure runs later on that
        // dispatcher. Because the function is inline with reified types, the body can be decoded
        // as responseType without a type token being passed in. This is also why callApiCall has
        // to stay public.
        GlobalScope.launch(applicationDispatcher) {
            // The try covers sending, decoding and the success callback itself. A throw inside
            // success is therefore also reported through failure, which can then run after success
            // has already started.
            try {
                val result = callApiCall(eventType, apiType, header, urlParameters, requestBody)
                // Timing is read from the response before the body is read. A body that does not
                // decode into responseType throws here and ends in failure instead of success.
                success(responseTime(result), result.body<responseType>())
            } catch (e: Exception) {
                // Every exception is reduced to its message, and a null message becomes an empty
                // string; no status code or cause is kept.
                failure(CustomError(errorMessage = e.message.orEmpty()))
            }
        }
    }

    /***
     * This function is used to make a HTTP request for Route Calculation for a specific source and destination
     *
     * @param computeRoutesRequest Information about source and destination details with preferences preference
     * */
    suspend fun computeRoutes(
        computeRoutesRequest: ComputeRoutesRequest?, apiKey: String
    ): HttpResponse {
        // Uses the same shared client as callApiCall but adds none of the apiCallHeaders; only the
        // key and field mask headers below are set.
        val httpClient = HTTPClientService.httpClient
        // The field mask header limits the response to duration, distance, encoded polyline and
        // legs. Models reading other route fields will get nothing unless the mask is extended.
        // Routes go through the app's own backend base URL, like every other call of the library.
        return httpClient.post(ServerURL.getBaseURL() + APIPath.GoogleRoutesV2.COMPUTE_ROUTES) {
            // Declares the body as JSON so that the client's configured serialization encodes
            // computeRoutesRequest.
            contentType(ContentType.Application.Json)
            headers {
                append("X-Goog-Api-Key", apiKey)
                append(
                    "X-Goog-FieldMask",
                    "routes.duration,routes.distanceMeters,routes.polyline.encodedPolyline,routes.legs"
                )
            }

            // There is no try here, so network and serialization errors propagate to the
            // suspending caller. That caller also has to read the status and body of the returned
            // response itself.
            setBody(computeRoutesRequest)
        }
    }

    /***
     *
     * This function is used to make a HTTP request with Event Type
     *
     * @param eventType Inform according to the interaction with the scooter (CP_EventType)
     * @param apiType Type of service request (CP_APIType)
     * @param header Header information for the request
     * @param urlParameters URL Parameters that are required for specific calls
     * @param requestBody Request Body Information
     *
     * */
    suspend inline fun <reified requestType> callApiCall(
        eventType: CP_EventType,
        apiType: CP_APIType,
        header: Header,
        urlParameters: String = "",
        requestBody: requestType?
    ): HttpResponse {
        val httpClient = HTTPClientService.httpClient
        // urlParameters is appended to the URL from getAPIURL exactly as given, with no separator
        // or encoding added. Any slash or query marker has to be inside urlParameters.
        val apiUrl = getAPIURL(eventType, header.route) + urlParameters

        return httpClient.request {
            contentType(ContentType.Application.Json)
            // Per-call header values come from header through apiCallHeaders, and header.route
            // also selects the endpoint above.
            headers { apiCallHeaders(header) }
            url(apiUrl)
            // With a null requestBody no body is set at all, so calls without a payload can pass
            // null.
            requestBody?.let { setBody(it) }
            // CP_APIType is mapped to the HTTP verb. Any value other than GET, POST or PUT falls
            // to the else branch and is sent as PUT.
            method = when (apiType) {
                CP_APIType.GET -> HttpMethod.Get
                CP_APIType.POST -> HttpMethod.Post
                CP_APIType.PUT -> HttpMethod.Put
                else -> HttpMethod.Put
            }
        }
    }

    /**
     * This method is used to calculate the response time of request
     */
    fun responseTime(result: HttpResponse): Double {
        val responseTime = result.responseTime
        val requestTime = result.requestTime
        // Both values are GMTDate timestamps in epoch milliseconds, so the difference is the round
        // trip in milliseconds.
        val timeTakenInMillis = responseTime.timestamp - requestTime.timestamp

        // Divides by 1000 as a Float and widens the result to Double, giving seconds. For example,
        // 1250 ms yields 1.25, though the float step can add slight rounding noise to other
        // values.
        return (timeTakenInMillis / 1000f).toDouble()
    }

    /**
     *  This method is to convert Ride High Lights Response Data to Ride High Lights Data based
     */
    fun successRideHighLights(
        response: RideHighLightsResponse, scooterId: String
    ): RideHighLightsData {
        // This object is returned even after an exception, carrying whatever items were added
        // before it.
        val rideHighLightsData = RideHighLightsData()
        val rideHighLights = mutableListOf<RideHighLightsItem>()
        try {
            // Each highlight is dispatched on its metric string. A null data list gives an empty
            // result, and metrics not matched below are skipped silently.
            response.data?.forEach { highLight ->
                when (highLight.metric) {
                    "recentRide" -> {
                        // Even scooter ids show efficiency in Wh/km, and odd ones show projected
                        // range in km. A non-numeric scooterId throws here, and the catch below
                        // then drops this highlight and every later one.
                        val isVeluxScooter = (scooterId.toInt() % 2 == 0)
                        // Distance is rounded up, so 12.1 shows as 13 km; a missing recent ride
                        // gives 0.
                        val distance = ceil(highLight.recentRide?.distance ?: 0.0).toInt()
                        val duration = highLight.recentRide?.duration.formatIntValue()
                        val averageDisplayValue =
                            "$distance km | ${duration.toInt().getTimeValue()}"
                        // The timestamp is scaled by 1000 before formatting. A missing timestamp
                        // becomes 0 rather than being skipped.
                        val date = getFormattedDate((highLight.recentRide?.timestamp ?: 0L) * 1000)
                        // The formatted date is re-rendered as short weekday, day and short month.
                        // An empty date leaves the label empty.
                        val distanceDisplay =
                            if (date.isNullOrEmpty()) "" else AppFormatter().formatDate(
                                "EEE, dd MMM", date
                            )
                        // Positional arguments, in order: the combined distance and duration
                        // label, the date label, the efficiency or range label, the even-id flag,
                        // and the fuel savings formatted by addIndianRupeeSymbol and by
                        // nepalCurrencyConverter.
                        val recentRideData = RecentRide(
                            averageDisplayValue,
                            distanceDisplay.orEmpty(),
                            if (isVeluxScooter) "${highLight.recentRide?.efficiency.formatIntValue()} Wh/km"
                            else "${
                                highLight.recentRide?.projected_range.formatIntValue()
                            } km",
                            isVeluxScooter,
                            highLight.fuel_savings.addIndianRupeeSymbol(),
                            highLight.fuel_savings.nepalCurrencyConverter()
                        )
                        rideHighLights.add(
                            RideHighLightsItem(
                                highLight.metric, recentRide = recentRideData
                            )
                        )
                    }

                    "distance" -> {
                        val tempAggregatedData: MutableList<Aggregated> = mutableListOf()
                        val last7DaysList = getLast7DaysList("EEE, dd MMM yyyy")
                        val listOfActualDate = mutableListOf<String>()
                        // maxValue tracks the largest raw distance from the server.
                        // currentMaxValue and its index are computed later over the trimmed,
                        // sorted week.
                        var maxValue = 0.0
                        var currentMaxValue = 0.0
                        var currentMaxValueIndex = 0

                        // Each server entry becomes an Aggregated whose date uses the same pattern
                        // as last7DaysList. That shared pattern lets the gap filling below match
                        // plain strings. Changing one pattern without the other would add zero
                        // entries for days that already have data.
                        highLight.aggregatedData?.forEachIndexed { index, aggregatedDataObj ->
                            val date = getFormattedDate(
                                (aggregatedDataObj.timestamp ?: 0L) * 1000
                            )?.let {
                                AppFormatter().formatDate("EEE, dd MMM yyyy", it)
                            } ?: ""
                            // The day label is the text before the first comma, which is the
                            // weekday abbreviation in this pattern.
                            val dayName = if (date.isNullOrEmpty()) "" else date.split(",")[0]
                            listOfActualDate.add(date)

                            // Acts as a running maximum: a zero maxValue is replaced by any value,
                            // and otherwise only larger values replace it.
                            if (maxValue != 0.0 && maxValue < (aggregatedDataObj.distance ?: 0.0)) {
                                maxValue = (aggregatedDataObj.distance ?: 0.0)
                            } else if (maxValue == 0.0) {
                                maxValue = (aggregatedDataObj.distance ?: 0.0)
                            }

                            tempAggregatedData.add(
                                Aggregated(
                                    date = date,
                                    dayOfMonth = dayName,
                                    distance = aggregatedDataObj.distance?.toString() ?: "0.0",
                                    timeStamp = (aggregatedDataObj.timestamp ?: 0L) * 1000
                                )
                            )
                        }

                        // Days of the last week without data get a zero distance entry
                        if (last7DaysList.isNotEmpty()) {
                            // Any of the last seven days with no server entry gets a zero-distance
                            // entry. Its timestamp is parsed back from its date string.
                            for (i in last7DaysList) {
                                if (listOfActualDate.contains(i).not()) {
                                    val dayName = if (i.isNullOrEmpty()) "" else i.split(",")[0]
                                    val timeStamp = AppFormatter().convertToTimeStamp("EEE, dd MMM yyyy", i)
                                    tempAggregatedData.add(
                                        Aggregated(
                                            date = i, distance = "0.0", timeStamp = timeStamp,
                                            dayOfMonth = dayName,
                                        )
                                    )
                                }
                            }
                        }

                        // Sorting by millisecond timestamp orders the chart from oldest to newest;
                        // server entries and filled entries use the same unit.
                        val sortedList =
                            tempAggregatedData.sortedWith(compareBy { it.timeStamp }).toMutableList()
                        // Keep only entries that belong to the last seven days
                        if (sortedList.size > 7) {
                            // Trimming happens only above seven entries. With seven or fewer,
                            // entries outside the week stay in the list.
                            val listToRemove = mutableListOf<Aggregated>()
                            sortedList.forEach { aggregatedObj ->
                                if (last7DaysList.contains(aggregatedObj.date).not()) {
                                    listToRemove.add(aggregatedObj)
                                }
                            }

                            sortedList.removeAll(listToRemove)
                        }

                        val aggregatedDataList = mutableListOf<Int>()
                        // A single pass over the final list finds the peak, collects rounded-up
                        // values for the scale, and rewrites each entry's distance string for
                        // display. It mutates the same objects held in sortedList.
                        sortedList.forEachIndexed { index, aggregatedDataObj ->
                            val distance = (aggregatedDataObj.distance?.toDouble() ?: 0.0)

                            // With >= ties go to the later day, so distances 3, 5, 5, 2 pick index
                            // 2. Because a zero currentMaxValue is always replaced, an all-zero
                            // week ends on the last index.
                            if (currentMaxValue == 0.0 || distance >= currentMaxValue
                            ) {
                                currentMaxValue = distance
                                currentMaxValueIndex = index
                            }

                            // Scale values round up, so 2.1 becomes 3.
                            aggregatedDataList.add(ceil(distance).roundToInt())

                            // Ordinary days of at least 1 round to the nearest integer, so 2.4
                            // shows 2. The raw maximum and anything under 1 round up instead, so
                            // 0.3 shows 1 and a peak of 7.2 shows 8. maxValue came from the
                            // untrimmed data, so it matches an entry only if that entry survived
                            // trimming.
                            if ((distance != maxValue) && distance >= 1) {
                                aggregatedDataObj.distance =
                                    distance.roundToInt().toString()
                            } else {
                                aggregatedDataObj.distance =
                                    ceil(distance).roundToInt()
                                        .toString()
                            }
                        }

                        // The top of the scale is the largest rounded-up day, or 0 for an empty
                        // list.
                        val maxDistancevalue =
                            if (aggregatedDataList.isNotEmpty()) (aggregatedDataList.maxOrNull()
                                ?: 0) else 0

                        // The lowest value counts only when there are at least two days.
                        var minDistanceValue =
                            if (aggregatedDataList.size > 1) (aggregatedDataList.minOrNull()
                                ?: 0) else 0
                        // Without a full week or enough spread the scale starts at zero
                        if ((aggregatedDataList.size < 7 || maxDistancevalue == minDistanceValue) || (maxDistancevalue - minDistanceValue < 2)) {
                            // For example, rounded-up values from 3 to 7 over seven days keep a
                            // minimum of 3. A span of 5 to 6 is less than two apart, so the
                            // minimum resets to 0.
                            minDistanceValue = 0
                        }
                        // Each end is halved separately and the sum is truncated: min 0 and max 7
                        // give 3, and min 3 and max 7 give 5.
                        val midDistanceValue = ((minDistanceValue / 2.0) + (maxDistancevalue / 2.0)).toInt()

                        // Arguments in order: aggregation unit, interval, peak index, peak rounded
                        // up, and a flag that is true only when both scale ends are zero (an empty
                        // or all-zero week). These are followed by the sorted entries and the min,
                        // max and mid labels.
                        val distanceData = DistanceData(
                            (highLight.aggregationUnit),
                            highLight.interval,
                            currentMaxValueIndex,
                            ceil(currentMaxValue).roundToInt(),
                            if (maxDistancevalue == 0 && minDistanceValue == 0) true else false,
                            sortedList,
                            TripSummaryDistance(
                                "$minDistanceValue km",
                                "$maxDistancevalue km",
                                "$midDistanceValue km"
                            )
                        )
                        rideHighLights.add(
                            RideHighLightsItem(
                                highLight.metric, distance = distanceData
                            )
                        )
                    }

                    "longestRide" -> {
                        // The four longest* branches share this logic: distance goes through
                        // formatIntValue, and the date is shown as full weekday, day and short
                        // month. A format change has to be made in each branch.
                        val distance = highLight.distance.formatIntValue()
                        val date = getFormattedDate((highLight.timestamp ?: 0L) * 1000)
                        val longestRideData = RideData(
                            distance,
                            if (date == null) "" else AppFormatter().formatDate(
                                "EEEE, dd MMM", date
                            ) ?: ""
                        )
                        rideHighLights.add(
                            RideHighLightsItem(
                                highLight.metric, rideData = longestRideData
                            )
                        )
                    }

                    "longestCruise" -> {
                        // Same mapping as longestRide, stored under the longestCruise metric.
                        val distance = highLight.distance.formatIntValue()
                        val date = getFormattedDate((highLight.timestamp ?: 0L) * 1000)
                        val longestRideData = RideData(
                            distance,
                            if (date == null) "" else AppFormatter().formatDate(
                                "EEEE, dd MMM", date
                            ) ?: ""
                        )
                        rideHighLights.add(
                            RideHighLightsItem(
                                highLight.metric, rideData = longestRideData
                            )
                        )
                    }

                    "longestWarpPlus" -> {
                        // Same mapping as longestRide, stored under the longestWarpPlus metric.
                        val distance = highLight.distance.formatIntValue()
                        val date = getFormattedDate((highLight.timestamp ?: 0L) * 1000)
                        val longestRideData = RideData(
                            distance,
                            if (date == null) "" else AppFormatter().formatDate(
                                "EEEE, dd MMM", date
                            ) ?: ""
                        )
                        rideHighLights.add(
                            RideHighLightsItem(
                                highLight.metric, rideData = longestRideData
                            )
                        )
                    }

                    "longestWarp" -> {
                        // Same mapping as longestRide, stored under the longestWarp metric.
                        val distance = highLight.distance.formatIntValue()
                        val date = getFormattedDate((highLight.timestamp ?: 0L) * 1000)

                        val longestRideData = RideData(
                            distance,
                            if (date == null) "" else AppFormatter().formatDate(
                                "EEEE, dd MMM", date
                            ) ?: ""
                        )
                        rideHighLights.add(
                            RideHighLightsItem(
                                highLight.metric, rideData = longestRideData
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Only the message is printed, and the items built so far are still attached below.
            println("Exception : Exception ${e.message}")
        }
        rideHighLightsData?.rideHighLights = rideHighLights
        return rideHighLightsData
    }

    fun successTripSummary(
        response: TripSummaryResponse
    ): TripSummaryData {
        // Default values stay in place for any section that is missing from the response or is
        // skipped because of an exception.
        val tripSummaryData = TripSummaryData()
        try {
            // Null data returns the default object untouched.
            response.data?.let {
                // Both currency strings are derived from the same total_fuel_saved value.
                it.fuel_savings?.let { fuel ->
                    tripSummaryData?.fuelSavingsIN = fuel.total_fuel_saved.addIndianRupeeSymbol()
                    tripSummaryData?.fuelSavingsNP = fuel.total_fuel_saved.nepalCurrencyConverter()
                }

                it.highlights?.let { highlight ->
                    val list = highlight.longestRide
                    // Only the first entry of each highlight list is used. An empty or null list
                    // leaves that field at its default.
                    if (list.isNullOrEmpty().not()) {
                        val longestRide = list?.get(0)
                        // The timestamp is scaled by 1000, and the date is shown as short weekday,
                        // day, short month and year.
                        val date = getFormattedDate((longestRide?.timestamp ?: 0L) * 1000)
                        tripSummaryData?.longestRide = SummaryRideData(
                            "${longestRide?.distance.formatIntValue()}",
                            if (date == null) "" else AppFormatter().formatDate(
                                "EEE, dd MMM, yyyy", date
                            ) ?: ""
                        )
                    }

                    if (highlight.longestWarp.isNullOrEmpty()
                            .not()  // to handle the case for null data for longest warp
                    ) {
                        // Same first-entry mapping and date pattern as longestRide, applied to the
                        // warp list.
                        val longestWarpList = highlight.longestWarp?.get(0)
                        val longestWarpDate =
                            getFormattedDate((longestWarpList?.timestamp ?: 0L) * 1000)
                        tripSummaryData?.longestWarp = SummaryRideData(
                            "${longestWarpList?.distance.formatIntValue()}",
                            if (longestWarpDate == null) "" else AppFormatter().formatDate(
                                "EEE, dd MMM, yyyy", longestWarpDate
                            ) ?: ""
                        )
                    }
                    if (highlight.longestWarpPlus.isNullOrEmpty()
                            .not()  // to handle the case for null data for longest warp plus
                    ) {

                        // Same first-entry mapping, applied to the warp plus list.
                        val longestWarpList = highlight.longestWarpPlus?.get(0)
                        val longestWarpDate =
                            getFormattedDate((longestWarpList?.timestamp ?: 0L) * 1000)
                        tripSummaryData?.longestWarpPlus = SummaryRideData(
                            "${longestWarpList?.distance.formatIntValue()}",
                            if (longestWarpDate == null) "" else AppFormatter().formatDate(
                                "EEE, dd MMM, yyyy", longestWarpDate
                            ) ?: ""
                        )
                    }

                    if (highlight.longestCruise.isNullOrEmpty()
                            .not()  // to handle the case for null data for longest cruise
                    ) {
                        // Same first-entry mapping, applied to the cruise list, despite the reused
                        // variable names.
                        val longestWarpList = highlight.longestCruise?.get(0)
                        val longestWarpDate =
                            getFormattedDate((longestWarpList?.timestamp ?: 0L) * 1000)
                        tripSummaryData?.longestCruise = SummaryRideData(
                            "${longestWarpList?.distance.formatIntValue()}",
                            if (longestWarpDate == null) "" else AppFormatter().formatDate(
                                "EEE, dd MMM, yyyy", longestWarpDate
                            ) ?: ""
                        )
                    }

                    if (highlight.topspeeds.isNullOrEmpty()
                            .not()  // to handle the case for null data for top speeds
                    ) {
                        val topSpeedList = highlight.topspeeds.orEmpty()

                        // The order comes from sortSpeedList, and the rows built below keep that
                        // order.
                        val sortedList: List<TopSpeedData> = sortSpeedList(topSpeedList)

                        val topSpeeds: MutableList<SummaryTopSpeedData> = mutableListOf()

                        val listOfSpeeds = mutableListOf<String>()
                        for (i in sortedList) {
                            listOfSpeeds.add(
                                getFormattedDate(
                                    (i.timestamp ?: 0L) * 1000
                                )?.let {
                                    AppFormatter().formatDate(
                                        "dd" + " " + "MMM" + " ‘" + "yy", it
                                    )
                                }.orEmpty()
                            )

                            // Each row holds the speed rounded to the nearest integer, with a null
                            // speed giving 0. The date is shown as day, short month and two-digit
                            // year after a quote mark.
                            val summarySpeedData = SummaryTopSpeedData(
                                i.speed?.roundToInt() ?: 0,
                                getFormattedDate(
                                    (i.timestamp ?: 0L) * 1000
                                )?.let {
                                    AppFormatter().formatDate(
                                        "dd" + " " + "MMM" + " ‘" + "yy", it
                                    )
                                }.orEmpty()
                            )
                            topSpeeds.add(summarySpeedData)
                        }

                        // Assigned only when at least one top speed exists.
                        tripSummaryData?.topSpeeds = topSpeeds
                    }
                }
            }
        } catch (e: Exception) {
            "Exception : ${e.message}".printLogs()
        }

        // Returned even when an exception stopped the filling part way through.
        return tripSummaryData
    }

    /**
     * Success Callback for HighLights API
     */
    fun successHighlightsData(
        dailyHighlightsResponse: DailyHighlightsResponse?,
        monthHighlightsResponse: MonthHighlightsResponse?,
        lifetimeHighlightsResponse: LifetimeHighlightsResponse?
    ): HighlightsResponse {
        // Running total of raw daily distances, converted to km only for the label.
        var totalDistance = 0.0
        val monthlyDistance: MutableMap<String, MonthlyDistanceData?> =
            mutableMapOf()
        val graphData = mutableListOf<DistanceGraphData>()

        //Fill the dates for current month.
        repeat(getNumberOfDatesInCurrentMonth()) {
            // Pre-fills one empty entry per day of the current month, keyed by ordinal day and
            // current month name. Days without rides therefore still appear, in calendar order.
            monthlyDistance["${(it + 1).addOrdinalSuffix()} ${getCurrentMonthName()}"] =
                MonthlyDistanceData()
        }

        // A null daily response counts as no rides.
        val dailyHighlightsResponseList = dailyHighlightsResponse?.data.orEmpty()
        // Counts daily entries, not distinct dates.
        val totalDaysRideCount = dailyHighlightsResponseList.count()
        dailyHighlightsResponseList.forEach { bleEventData ->
            val localDateTime = bleEventData.timestamp.times(1000).millisecondsToDate()
            // The key is built from the ordinal day and the lowercased month name passed through
            // monthShortName. It overwrites a pre-filled entry only if this yields the same text
            // as getCurrentMonthName. Otherwise a new key is appended after the month's days, and
            // a null date gives an empty key.
            val dateString =
                if (localDateTime == null) "" else "${localDateTime.dayOfMonth.addOrdinalSuffix()} ${
                    localDateTime.month.name.lowercase()
                        .monthShortName()
                }"
            totalDistance += bleEventData.distance
            // The raw distance is divided by 1000 for the km label; 12500 gives 12.5 before
            // formatIntValue.
            val dist = "${bleEventData.distance.div(1000).formatIntValue()} km"
            monthlyDistance[dateString] =
                MonthlyDistanceData(bleEventData.distance, dist)
            val distanceGraph =
                DistanceGraphData(bleEventData.timestamp, bleEventData.distance, dateString, dist)
            graphData.add(distanceGraph)
        }
        // Monthly highlights whose value converts to integer zero are dropped, and a null response
        // gives an empty list.
        val filteredMonthList = monthHighlightsResponse?.data
            ?.filter { highlight -> highlight.value.toInt() != 0 }
            .orEmpty()

        val totalDistanceStringValue = "${totalDistance.div(1000).formatIntValue()} km"
        // monthlyDistanceMap keeps insertion order with the pre-filled days first. Null values
        // would be dropped, though none are stored above.
        val dataHmi = RideHighlightsData(
            totalDistanceInKM = totalDistanceStringValue,
            totalNoOfDays = totalDaysRideCount,
            monthlyDistanceMap = LinkedHashMap(monthlyDistance.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()),
            distanceGraph = graphData,
            monthlyHighlights = filteredMonthList,
            lifetimeHighlights = lifetimeHighlightsResponse?.data.orEmpty()
        )
        return HighlightsResponse("", dataHmi)
    }

    fun successRidesData(
        rideApiResponse: RideApiResponse, previousRide: Boolean
    ): RideResponse {
        // previousRide chooses between grouping trips by day and passing the response data through
        // unchanged.
        if (previousRide) {
            // mutableMapOf keeps insertion order, so day groups appear in the order in which their
            // first trip arrives.
            val previousRides = mutableMapOf<String?, MutableList<TripsData>?>()

            // Finds field from current date
            val currentDate: String = getCurrentDate()
            // Finds field from yesterday date
            val yesterdayDate: String? = getPreviousDate()

            // rideStartTime is passed straight to millisecondsToDate, without the factor of 1000
            // used for the highlight timestamps.
            rideApiResponse.data?.trips?.forEach { item ->
                val dateKey = item.rideStartTime.millisecondsToDate()
                // A null date gives an empty string, so such trips are grouped under an empty key.
                val formattedDate = if (dateKey == null) "" else dateKey.formatDateToString() ?: ""
                // Matching depends on getCurrentDate and getPreviousDate producing the same text
                // as formatDateToString. Other days take their label from rideFormatDateToString.
                val dateWiseRidesKey = if (currentDate == formattedDate) {
                    "Today"
                } else if (yesterdayDate == formattedDate) {
                    "Yesterday"
                } else dateKey?.rideFormatDateToString() ?: formattedDate
                // An existing group gets the trip appended in place, and a new label starts a
                // one-element list.
                if (previousRides.containsKey(dateWiseRidesKey)) {
                    previousRides[dateWiseRidesKey]
                        ?.apply { add(item) }
                        ?.let {
                            previousRides[dateWiseRidesKey] = it
                        }
                } else {
                    previousRides[dateWiseRidesKey] = mutableListOf(item)
                }
            }
            // Groups are copied into read-only lists inside a LinkedHashMap, keeping their order,
            // and the page value from the response is carried along.
            val details = PreviousRidesData(
                LinkedHashMap(previousRides.entries.associate { (k, v) -> k.orEmpty() to v.orEmpty().toList() }),
                rideApiResponse.data?.page,
            )
            return RideResponse(
                message = rideApiResponse.message,
                previousRide = details,
            )
        } else {
            // In non-grouped mode the response data is returned as received, with the same
            // message.
            return RideResponse(
                message = rideApiResponse.message,
                rideData = rideApiResponse.data,
            )
        }
    }

}
