/*
 * Turns trip-planner and route responses into display-ready `TripData` entries, each pairing
 * formatted totals with an ordered list of ride stops. For a `TripPlannerResponse`,
 * `toTripDataList` builds the best-route entry first, then one entry per suggested grid point. Leg
 * distances and durations are summed and formatted with `convertMeterToKm` and
 * `secondsToFormattedTime`. The status comes from `calculateTripState`, which reads `planCode`.
 * The stop lists come from two parsers that walk `tripInfoList` with running counters for
 * locations, legs and charger letters. The `ComputeRouteResponse` variant builds a single
 * not-feasible entry straight from the request waypoints.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes.ComputeRouteResponse
import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import com.obbetia.connectedplatformlib.gridcore.toLocationsData
import com.obbetia.connectedplatformlib.helpers.formatDoubleValue
import kotlin.math.roundToInt

/**
 * One route option as shown to the user: formatted totals, a status, the ordered stops and the
 * route geometry; `tag` is set to 0 by every builder in this file.
 */
@Serializable
data class TripData (
    val title: String = "",
    val stopsCount: Int = 0,
    val duration: String = "",
    val distance: String = "",
    val tag : Int = 0,
    val totalSocForTrip: Double = 0.0,
    val tripState: TripState,
    val tripInfoForRide: List<TripInfoForRide> = emptyList(),
    val routeInfo : List<TripPlannerResponse.RouteInfo>
)

/**
 * Letters used as stop tags; the indices passed in must stay in 0..25.
 */
val alphabetList by lazy {
    ('A'..'Z').toList()
}

/**
 * Result order is fixed: the best route at index 0, then suggestions in `suggestedGridPoints`
 * order. `locations` must be non-empty, because `last()` supplies every entry's title.
 */
fun TripPlannerResponse.toTripDataList(
    grids: List<LocationsV2Item>?, locations: List<LocationInfo>
): List<TripData> {

    val tripDataList = mutableListOf<TripData>()

    // Adds up leg distances across every route in `routeInfo`, not only the first.
    var bestRouteTotalDistanceInMeter: Int = 0

    routeInfo.forEach { route ->
        bestRouteTotalDistanceInMeter += route.legs.sumOf { it.distance.value.toInt() }
    }
    // Despite the name, this sums leg durations in seconds, and the total is formatted as the
    // entry's travel time.
    var bestRouteTotalTimeToCharge: Int = 0

    routeInfo.forEach { route ->
        bestRouteTotalTimeToCharge += route.legs.sumOf { it.duration.value.toInt() }
    }
    // Stop count is the number of grid entries across all trips.
    var bestRouteTotalGridStops = 0

    tripInfoList.forEach { trip ->
        bestRouteTotalGridStops += trip.gridInfoList.size
    }

    // Charger totals come from the flattened `gridInfoList`, so two trips with grids of 20.4 and
    // 15.3 SOC give 35.7, rounded to 36.
    val bestRoute = TripData(
        title = locations.last().name,
        stopsCount = bestRouteTotalGridStops,
        duration = secondsToFormattedTime(bestRouteTotalTimeToCharge.toLong()),
        distance = convertMeterToKm(bestRouteTotalDistanceInMeter),
        tag = 0,
        totalSocForTrip = totalSocForTrip ?: 0.0,
        tripState = calculateTripState(
            chargingStops = bestRouteTotalGridStops,
            totalSocToCharge = tripInfoList.sumOf { trip -> trip.gridInfoList.sumOf { it.socToCharge } }
                .roundToInt(),
            totalTimeToCharge = tripInfoList.sumOf { trip -> trip.gridInfoList.sumOf { it.timeToChargeMax } },
            chargerDataList = tripInfoList.flatMap { it.gridInfoList }.map { it.toChargingData() }),
        tripInfoForRide = parseBestRouteTripInfo(grids, locations),
        routeInfo = routeInfo
    )

    tripDataList.add(bestRoute)

    // Each suggestion carries its own routes and parallel per-grid arrays, so its totals are
    // computed independently of the best route.
    suggestedGridPoints.forEach { suggestion ->
        val suggestedTotalDistanceInMeter: Int =
            suggestion.routeInfoViaGrid.sumOf { route -> route.legs.sumOf { it.distance.value.toInt() } }


        val suggestedTotalTimeToCharge: Int =
            suggestion.routeInfoViaGrid.sumOf { route -> route.legs.sumOf { it.duration.value.toInt() } }

        // Stop count is the number of grid names in the suggestion.
        val suggestedTotalGridStops: Int = suggestion.name.size

        // `first` feeds the trip state's charger data; `second` is the ordered stop list.
        val suggestedData = suggestion.parseSuggestedTripAndChargerData(locations, tripInfoList)
        tripDataList.add(
            TripData(
                title = locations.last().name,
                stopsCount = suggestedTotalGridStops,
                duration = secondsToFormattedTime(suggestedTotalTimeToCharge.toLong()),
                distance = convertMeterToKm(suggestedTotalDistanceInMeter),
                tag = 0,
                totalSocForTrip = totalSocForTrip ?: 0.0,
                tripState = calculateTripState(
                    chargingStops = suggestedTotalGridStops,
                    totalSocToCharge = suggestion.socToCharge.sum().roundToInt(),
                    totalTimeToCharge = suggestion.timeToChargeMax.sum(),
                    chargerDataList = suggestedData.first
                ),
                tripInfoForRide = suggestedData.second,
                routeInfo = suggestion.routeInfoViaGrid
            )
        )
    }

    return tripDataList
}

/**
 * Builds the stop sequence: origin once, then each trip's grids and its destination. Three
 * counters persist across trips. `indexOfLegs` picks the distance text from the first route's
 * legs. `indexOfLocations` picks titles from `locations`. `indexOfCharger` picks the next letter.
 */
private fun TripPlannerResponse.parseBestRouteTripInfo(
    grids: List<LocationsV2Item>?,
    locations: List<LocationInfo>
): List<TripInfoForRide> {
    val list = mutableListOf<TripInfoForRide>()
    // Advances for the origin, each preferred grid and each trip destination, because those are
    // the user-supplied locations.
    var indexOfLocations = 0
    var indexOfLegs = 0
    // Advances for grids and also for non-final destinations, so intermediate destinations share
    // the letter sequence.
    var indexOfCharger = 0
    tripInfoList.forEachIndexed { tripIndex, tripInfo ->

        if (tripIndex == 0) {
            list.add(
                TripInfoForRide(
                    tag = "",
                    title = locations[indexOfLocations].name,
                    address = locations[indexOfLocations].address,
                    desc = "",
                    distance = routeInfo.getOrNull(0)?.legs?.getOrNull(indexOfLegs)?.distance?.text
                        ?: "",
                    lat = tripInfo.originLat,
                    lng = tripInfo.originLn,
                    isCharger = false,
                    chargerType = null,
                    chargerData = null,
                    soc = tripInfo.startSoc?.roundToInt() ?: 0
                )
            )
            indexOfLegs++
            indexOfLocations++
        }

        tripInfo.gridInfoList.forEach { grid ->
            val isPreferred = grids?.map { it.uuid }?.contains(grid.details?.uuid) == true

            // The description stays empty when `timeToChargeMax` is 0, so a stop needing no charge
            // shows no instruction.
            list.add(
                TripInfoForRide(
                    tag = alphabetList[indexOfCharger].toString(),
                    title = grid.details?.name ?: "",
                    address = grid.details?.address1 ?: "",
                    desc = if (grid.timeToChargeMax == 0) "" else "Charge for ${grid.timeToChargeMax}min upto ${grid.socAfterCharging.roundToInt()}%",
                    distance = routeInfo.getOrNull(0)?.legs?.getOrNull(indexOfLegs)?.distance?.text
                        ?: "",
                    lat = grid.gridLat,
                    lng = grid.gridLn,
                    isCharger = true,
                    chargerType = if (isPreferred) ChargerType.Preferred else ChargerType.Suggested,
                    chargerData = grid.details?.toLocationsData(),
                    soc = grid.socAtGrid.roundToInt()
                )
            )
            // Only preferred grids match an entry in `locations`, so suggested grids leave the
            // location index unchanged.
            if (isPreferred) indexOfLocations++
            indexOfLegs++
            indexOfCharger++
        }

        // Clamps so extra destinations reuse the last location instead of indexing past the list.
        val safeIndexOfLocations = minOf(indexOfLocations, locations.lastIndex)
        // A missing route gives a leg count of 0, which makes every destination count as last.
        // Example: with 3 legs, origin and one grid consume legs 0 and 1. At the destination
        // `indexOfLegs` is 2, so it is not last and shows leg 2's distance.
        val isLastLeg = (indexOfLegs >= (routeInfo.getOrNull(0)?.legs?.size ?: 0))

        // A non-final destination acts as a waypoint, so it gets a letter and the next leg's
        // distance.
        TripInfoForRide(
            tag = if (isLastLeg) {
                ""
            } else {
                alphabetList[indexOfCharger].toString()
            },
            title = locations[safeIndexOfLocations].name,
            address = locations[safeIndexOfLocations].address,
            desc = "",
            distance = if (isLastLeg) "" else routeInfo.getOrNull(0)?.legs?.getOrNull(
                indexOfLegs
            )?.distance?.text ?: "",
            lat = tripInfo.destinationLat,
            lng = tripInfo.destinationLn,
            isCharger = isLastLeg && isGridTheDestination,
            chargerType = if (isLastLeg && isGridTheDestination) ChargerType.Preferred else null,
            chargerData = if (isLastLeg && isGridTheDestination) tripInfoList.flatMap { it.gridInfoList }.lastOrNull()?.details?.toLocationsData() else null,
            soc = tripInfo.endSoc?.roundToInt() ?: 0
        ).also {
            // Counters advance after the entry is built, so the next trip starts at the following
            // leg and letter.
            indexOfLegs++
            indexOfCharger++
            indexOfLocations++
            val lastCharger = list.lastOrNull()?.takeIf { ride -> ride.isCharger }
            // When a grid is the destination, the last charger entry is replaced by the destination carrying its charger details
            if (isLastLeg && isGridTheDestination && lastCharger != null
            ) {
                // Keeps the destination's title, coordinates and SOC but takes the charger fields
                // from the replaced entry, with the tag cleared.
                list[list.lastIndex] =
                    it.copy(tag = "", isCharger = lastCharger.isCharger, chargerType = lastCharger.chargerType, chargerData = lastCharger.chargerData)
            } else {
                list.add(it)
            }
        }

    }

    return list
}


/**
 * Same walk as `parseBestRouteTripInfo`, but grids come from the suggestion's parallel arrays.
 * Index `i` into `name`, `uuid`, `timeToChargeMax`, `socAfterCharging`, `gridLats`, `gridLns`,
 * `sOCsAtGrid` and `socToCharge` must be valid for every `i` of `gridRecommendationLeg`.
 */
private fun TripPlannerResponse.SuggestedGridPoint.parseSuggestedTripAndChargerData(
    locations: List<LocationInfo>, tripInfoList: List<TripPlannerResponse.TripInfo>
): Pair<List<ChargerData>, List<TripInfoForRide>> {
    // Filled in the same order as the charger stops, so the first element is the first recommended
    // grid.
    var chargerDataList = mutableListOf<ChargerData>()

    var list = mutableListOf<TripInfoForRide>()
    // Unlike the best-route walk, this index is not clamped, so `locations` needs at least one
    // entry per trip plus the origin.
    var indexOfLocations = 0
    var indexOfLegs = 0
    var indexOfCharger = 0
    tripInfoList.forEachIndexed { tripIndex, tripInfo ->


        if (tripIndex == 0) {
            list.add(
                TripInfoForRide(
                    tag = "",
                    title = locations[indexOfLocations].name,
                    address = locations[indexOfLocations].address,
                    desc = "",
                    distance = routeInfoViaGrid.getOrNull(0)?.legs?.getOrNull(indexOfLegs)
                        ?.distance?.text ?: "",
                    lat = tripInfo.originLat,
                    lng = tripInfo.originLn,
                    isCharger = false,
                    chargerType = null,
                    chargerData = null,
                    soc = tripInfo.startSoc?.roundToInt() ?: 0
                )
            )
            indexOfLegs++
            indexOfLocations++
        }


        // A recommendation belongs to this trip when its leg number equals the trip's
        // `tripLegNumber`; recommendations for other legs are skipped here.
        gridRecommendationLeg.forEachIndexed { i, leg ->
            if (leg.toInt() == tripInfo.tripLegNumber) {
                list.add(
                    TripInfoForRide(
                        tag = alphabetList[indexOfCharger].toString(),
                        title = this.name[i],
                        desc = "Charge for ${timeToChargeMax[i].toInt()}min upto ${socAfterCharging[i].toDouble().roundToInt()}%",
                        distance = routeInfoViaGrid.getOrNull(0)?.legs?.getOrNull(indexOfLegs)
                            ?.distance?.text ?: "",
                        lat = gridLats[i].toDouble(),
                        lng = gridLns[i].toDouble(),
                        isCharger = true,
                        chargerType = ChargerType.Suggested,
                        chargerData = null,
                        soc = sOCsAtGrid[i].toDouble().roundToInt()
                    )
                )
                // Only matched grids advance the leg and letter counters.
                indexOfLegs++
                indexOfCharger++

                chargerDataList.add(
                    ChargerData(
                        locationUUID = this.uuid[i],
                        name = this.name[i],
                        chargeTime = timeToChargeMax[i].toInt().toString(),
                        lat = gridLats[i],
                        lng = gridLns[i],
                        soc = socToCharge[i].toDouble()
                    )
                )
            }

        }

        // Same rule as in the best-route walk, measured against the first via-grid route's legs.
        val isLastLeg = (indexOfLegs >= (routeInfoViaGrid.getOrNull(0)?.legs?.size ?: 0))
        // Destination SOC is read from `eachPointSoc[tripIndex + 1]`, so that array needs at least
        // `tripInfoList.size + 1` entries.
        list.add(
            TripInfoForRide(
                tag = if (isLastLeg) {
                    ""
                } else {
                    alphabetList[indexOfCharger].toString()
                },
                title = locations[indexOfLocations].name,
                address = locations[indexOfLocations].address,
                desc = "",
                distance = if (isLastLeg) "" else routeInfoViaGrid.getOrNull(0)?.legs?.getOrNull(
                    indexOfLegs
                )?.distance?.text ?: "",
                lat = tripInfo.destinationLat,
                lng = tripInfo.destinationLn,
                isCharger = false,
                chargerType = null,
                chargerData = null,
                soc = eachPointSoc[tripIndex + 1].toDouble().roundToInt()
            )
        )
        indexOfLegs++
        indexOfCharger++
        indexOfLocations++

    }


    return chargerDataList to list
}

/**
 * Maps `planCode` to a `TripState`. Any leading character other than 's' yields `NotFeasible` with
 * the server's title and text. `planCode` must be non-empty with digits after the first character,
 * or `first()`/`toInt()` throws. Example: "s28" with chargers gives `AdditionalGridNeeded`.
 */
private fun TripPlannerResponse.calculateTripState(
    chargingStops: Int = 0,
    totalSocToCharge: Int = 0,
    totalTimeToCharge: Int = 0,
    chargerDataList: List<ChargerData> = emptyList()
): TripState {
    // planCode is a type character followed by a numeric message code
    val responseType = planCode.first()
    val message = planCode.drop(1).toInt()
    // Chooses between generated charge wording and the response's own
    // `responseTitle`/`responseText`.
    val chargerDataAvailable = chargerDataList.isNotEmpty()
    val chargerData = chargerDataList.firstOrNull()
    when (responseType) {
        's' -> {
            return when (message) {
                // These codes produce the same `Risky` state as the `else` branch.
                17, 16, 19, 20, 26, 27, 30 -> {
                    TripState.Risky(
                        if (chargerDataAvailable) "Need $totalSocToCharge% additional charge" else responseTitle,
                        if (chargerDataAvailable) "$chargingStops Charging stops added" else responseText,
                        chargerData,
                        "$totalTimeToCharge mins",
                    )
                }

                // `chargerData` is non-null here because the list was checked non-empty; without
                // chargers these codes fall back to a plain `Risky`.
                28, 18, 29 -> {
                    if (chargerDataAvailable) {
                        TripState.AdditionalGridNeeded(
                            "Need $totalSocToCharge% additional charge",
                            "$chargingStops Charging stops added",
                            chargerData!!,
                            "$totalTimeToCharge mins"
                        )
                    } else {
                        TripState.Risky(responseTitle, responseText)
                    }
                }

                // Code 10 ignores chargers and totals entirely.
                10 ->
                    TripState.NoGridNeeded("You have enough charge for this ride","")


                else -> {
                    TripState.Risky(
                        if (chargerDataAvailable) "Need $totalSocToCharge% additional charge" else responseTitle,
                        if (chargerDataAvailable) "$chargingStops Charging stops added" else responseText,
                        chargerData,
                        "$totalTimeToCharge mins"
                    )
                }
            }
        }

        else -> {
            return TripState.NotFeasible(
                responseTitle,
                responseText,
            )
        }

    }

}

/**
 * Missing `details` gives an empty uuid and name and null coordinates; `chargeTime` gets a " min"
 * suffix, unlike the bare number used for suggested grids.
 */
private fun TripPlannerResponse.TripInfo.GridInfo.toChargingData(): ChargerData {
    return ChargerData(
        locationUUID = details?.uuid ?: "",
        name = details?.name ?: "",
        chargeTime = "$timeToChargeMax min",
        lat = details?.latitude,
        lng = details?.longitude,
        soc = socToCharge
    )
}

/**
 * Builds a single entry from the first route only; with no routes the result is empty. It is
 * always marked not feasible and offers charger suggestions. Waypoints and `locations` are indexed
 * together, so `locations` needs at least as many entries as waypoints.
 */
fun ComputeRouteResponse.toTripDataList(tpV4Request: TPV4Request): List<TripData> {

    val locations = tpV4Request.locations

    val waypoints = tpV4Request.tpv4APIRequest.waypoints

    // Only the origin knows its SOC; every other stop gets -1.
    val soc = tpV4Request.tpv4APIRequest.soc.roundToInt()

    val route = routes.getOrNull(0) ?: return emptyList()

    // duration is a number followed by a one-character unit suffix
    val totalTime = secondsToFormattedTime(route.duration.dropLast(1).toLong())

    // Under 1000 m this is shown in metres, otherwise in kilometres.
    val totalDistance = convertMeterToKm(route.distanceMeters)

    return listOf(
        TripData(
            title = locations.last().name,
            stopsCount = 0,
            duration = totalTime,
            distance = totalDistance,
            tag = 0,
            totalSocForTrip = 0.0,
            tripState = TripState.NotFeasible(
                mTitle = NOT_FEASIBLE_TITLE,
                mDesc = NOT_FEASIBLE_DESC,
                mCta = NOT_FEASIBLE_CTA,
                mCtaType = TripCTAType.CHARGER_SUGGESTION

            ),
            tripInfoForRide = waypoints.mapIndexed { i, point ->
                TripInfoForRide(
                    tag = if (i == 0 || i == locations.lastIndex) ""  else alphabetList[i - 1].toString(),
                    title = locations[i].name,
                    address = locations[i].address,
                    distance = route.legs.getOrNull(i)?.localizedValues?.distance?.text
                        ?: "",
                    lat = point.lat,
                    lng = point.ln,
                    chargerType = null,
                    chargerData = null,
                    soc = if (i == 0) soc else -1
                )
            },
            routeInfo = listOf(
                TripPlannerResponse.RouteInfo(
                    legs = emptyList(),
                    overviewPolyline = TripPlannerResponse.RouteInfo.OverviewPolyline(
                        points = route.polyline?.encodedPolyline ?: ""
                    )
                )
            )
        )

    )
}

/**
 * Seconds below a minute are dropped. Example: 90061 gives days 1, hours 1 and minutes 1, so "1
 * days 1 hours 1 mins". 3600 gives "1 hours" after trimming, and 45 gives "0 mins".
 */
fun secondsToFormattedTime(seconds: Long): String {
    val days = (seconds / 86400).toInt()
    val hours = (seconds % 86400 / 3600).toInt()
    val minutes = (seconds % 3600 / 60).toInt()
    val hoursText = (if (hours != 0) "$hours hours" else null) ?: ""
    val minutesText = (if (minutes != 0) "$minutes mins" else null) ?: ""
    // Zero-valued hour or minute parts become empty strings, and `trim` removes the leading or
    // trailing space they leave.
    return when {
        days > 0 -> "$days days $hoursText $minutesText".trim()
        hours > 0 -> "$hoursText $minutesText".trim()
        else -> "$minutes mins"
    }
}

/**
 * `toInt` truncates, so 999.7 shows as "999 m". From 1000 up the value is divided by 1000 and
 * passed to `formatDoubleValue` with 1, so 1500 formats 1.5.
 */
fun convertMeterToKm(value: Number): String {
    return if (value.toDouble() < 1000.0) "${value.toInt()} m"
    else "${formatDoubleValue(value.toDouble() / 1000, 1)} km"
}

/**
 * Used only by the `ComputeRouteResponse` builder's `NotFeasible` state.
 */
const private val NOT_FEASIBLE_TITLE = "Not enough charge for this ride"
const private val NOT_FEASIBLE_DESC = "Need more charge"
const private val NOT_FEASIBLE_CTA = "See charger suggestions"
