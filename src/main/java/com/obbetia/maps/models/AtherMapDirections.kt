/*
 * Converts Google and Evtetro route and distance-matrix responses into one AtherMapDirections
 * model. The model holds decoded points, the encoded polyline, per-leg data, and raw and formatted
 * distance and duration. Single-route converters return null on any exception, and matrix
 * converters return an empty list, so callers get no exceptions from these mappers. Google
 * polylines decode through decodePoints and Evtetro ones through decodeMMIPoints. Every
 * formattedDuration comes from secondsToFormattedTime.
 */
package com.obbetia.maps.models

import com.evtetro.sdk.geojson.utils.PolylineUtils
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse
import com.evtetro.sdk.services.api.distance.models.DistanceResponse
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.obbetia.common.utils.convertMeterToKm
import com.obbetia.network.models.response.maps.EvtetroDistanceMatrixResponse
import com.obbetia.network.models.response.maps.GoogleDirectionDto
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteItem
import kotlin.math.floor


/**
 * Only the route-item and matrix converters set originIndex and destinationIndex, and the others
 * keep 0. routes holds the decoded form of points, and both are empty when no polyline came back.
 */
data class AtherMapDirections(
    val originIndex: Int = 0,
    val destinationIndex: Int = 0,
    val routes: List<LatLng>,
    val points: String,
    val legs: List<LocalizedLeg>,
    val formattedDistance: String,
    val distanceInMeters: Double,
    val durationInSeconds: Double,
    val formattedDuration: String
) {
    /**
     * distance and duration are display strings, not numbers; routes holds that leg's own decoded
     * points.
     */
    data class LocalizedLeg(
        val distance: String,
        val duration: String,
        val routes: List<LatLng>
    )
}

/**
 * Any exception yields null instead of partial directions. For example, the duration "123s"
 * becomes 123, while an empty or non-numeric duration throws.
 */
fun ComputeRouteItem.toDirections(): AtherMapDirections? {
    return try {
        val polyline = this.polyline
        val encodedPolyline = polyline?.encodedPolyline
        // Duration comes with a trailing unit suffix, e.g. "123s"
        val durationInSec = this.duration.dropLast(1).toLong()

        val originIndex = this.originIndex
        val destinationIndex = this.destinationIndex

        // A missing polyline gives an empty route rather than failing the whole conversion.
        val points = encodedPolyline?.let { decodePoints(it) } ?: emptyList()

        AtherMapDirections(
            originIndex = originIndex,
            destinationIndex = destinationIndex,
            routes = points,
            formattedDistance = convertMeterToKm(this.distanceMeters),
            distanceInMeters = this.distanceMeters,
            durationInSeconds = durationInSec.toDouble(),
            formattedDuration = secondsToFormattedTime(durationInSec),
            legs = this.legs.map { leg ->
                AtherMapDirections.LocalizedLeg(
                    distance = leg.localizedValues.distance.text,
                    duration = leg.localizedValues.duration.text,
                    routes = leg.polyline.points?.let { decodePoints(it) } ?: emptyList()
                )
            },
            points = encodedPolyline ?: "",
        )
    } catch (_: Exception) {
        null
    }
}

/**
 * Reads only the first matrix row, the distances from origin 0 to every other point. With
 * distances [0, 1200, 3400] and durations [0, 150, 400], it yields two entries. One is
 * destinationIndex 0 with 1200 m and "2 mins", and the other is destinationIndex 1 with 3400 m and
 * 400 s.
 */
fun EvtetroDistanceMatrixResponse.toAtherMapDirectionsList(): List<AtherMapDirections> {
    return try {
        // Missing results or an empty distance table returns an empty list early.
        val distancesRow = this.results?.distances?.getOrNull(0) ?: return emptyList()

        // Column 0 is the origin itself, so it is skipped
        distancesRow.mapIndexedNotNull { colIndex, distance ->
            if (colIndex == 0) null
            else {
                // A missing duration cell falls back to 0.0, which formats as "0 mins".
                val duration = this.results?.durations?.getOrNull(0)?.getOrNull(colIndex) ?: 0.0
                // destinationIndex is shifted down by one, so it counts destinations only and
                // matches the skipped origin column.
                AtherMapDirections(
                    originIndex = 0,
                    destinationIndex = colIndex-1,
                    routes = emptyList(),
                    points = "",
                    formattedDistance = convertMeterToKm(distance),
                    distanceInMeters = distance,
                    durationInSeconds = duration,
                    formattedDuration = secondsToFormattedTime(duration.toLong()),
                    legs = emptyList()
                )
            }
        }

    } catch (_: Exception) {
        emptyList()
    }
}

/**
 * Same mapping as the Evtetro matrix converter above, read through the SDK's accessor methods.
 */
fun DistanceResponse.toAtherMapDirectionsList(): List<AtherMapDirections> {
    return try {
        val distancesRow = this.results()?.distances()?.getOrNull(0) ?: return emptyList()

        // Column 0 is the origin itself, so it is skipped
        distancesRow.mapIndexedNotNull { colIndex, distance ->
            if (colIndex == 0) null
            else {
                val duration = this.results()?.durations()?.getOrNull(0)?.getOrNull(colIndex) ?: 0.0
                AtherMapDirections(
                    originIndex = 0,
                    destinationIndex = colIndex-1,
                    routes = emptyList(),
                    points = "",
                    formattedDistance = convertMeterToKm(distance),
                    distanceInMeters = distance,
                    durationInSeconds = duration,
                    formattedDuration = secondsToFormattedTime(duration.toLong()),
                    legs = emptyList()
                )
            }
        }

    } catch (_: Exception) {
        emptyList()
    }
}

/**
 * Uses only the first route. No routes, or a null overview polyline, throws and returns null.
 */
fun GoogleDirectionDto.toDirections(): AtherMapDirections? {
    return try {
        val route = checkNotNull(this.routes.firstOrNull())
        val overviewPolyline = route.overviewPolyline
        val encodedPolyline = overviewPolyline!!.points

        // Totals are summed over legs, and missing leg values count as 0. For example, legs of 300
        // s and 420 s give 720 s, formatted as "12 mins".
        val durationInSec = route.legs.sumOf { it.duration?.value?.toLong() ?: 0L }
        val totalDistanceMeters = route.legs.sumOf { it.distance?.value?.toDouble() ?: 0.0 }

        // The top-level route uses the overview polyline, while each leg's points are the
        // concatenation of its steps' polylines.
        AtherMapDirections(
            routes = encodedPolyline?.let { decodePoints(it) } ?: emptyList(),
            formattedDistance = convertMeterToKm(totalDistanceMeters),
            distanceInMeters = totalDistanceMeters,
            durationInSeconds = durationInSec.toDouble(),
            formattedDuration = secondsToFormattedTime(durationInSec),
            legs = this.routes.firstOrNull()?.legs?.map { leg ->
                AtherMapDirections.LocalizedLeg(
                    distance = leg.distance?.value?.let { convertMeterToKm(it) } ?: "",
                    duration = leg.duration?.value?.let { secondsToFormattedTime(it.toLong()) } ?: "",
                    routes = leg.steps.flatMap { step ->
                        step.polyline?.points?.let { decodePoints(it) } ?: emptyList()
                    }
                )
            } ?: emptyList(),
            points = encodedPolyline ?: "",
        )
    } catch (_: Exception) {
        null
    }
}

/**
 * Same shape as the Google converter, but for the Evtetro SDK response. No routes throws and
 * yields null, while a missing geometry, distance, duration or step list falls back to empty or
 * zero.
 */
fun DirectionsResponse.toDirections(): AtherMapDirections? {
    return try {
        val route = checkNotNull(this.routes().firstOrNull())
        val encodedPolyline = route.geometry()
        val totalDistanceMeters = this.routes().firstOrNull()?.distance() ?: 0.0
        val totalDurationSec = this.routes().firstOrNull()?.duration() ?: 0.0

        AtherMapDirections(
            routes = encodedPolyline?.let { decodeMMIPoints(it) } ?: emptyList(),
            formattedDistance = convertMeterToKm(totalDistanceMeters),
            distanceInMeters = totalDistanceMeters,
            durationInSeconds = totalDurationSec,
            formattedDuration = secondsToFormattedTime(totalDurationSec.toLong()),
            legs = this.routes().firstOrNull()?.legs()?.map { leg ->
                AtherMapDirections.LocalizedLeg(
                    distance = leg.distance()?.let { convertMeterToKm(it) } ?: "",
                    duration = leg.duration()?.let { secondsToFormattedTime(it.toLong()) } ?: "",
                    routes = leg.steps()?.flatMap { step ->
                        step.geometry()?.let { decodeMMIPoints(it) } ?: emptyList()
                    } ?: emptyList()
                )
            } ?: emptyList(),
            points = encodedPolyline ?: "",
        )
    } catch (_: Exception) {
        null
    }
}

/**
 * Decodes a Google-encoded polyline at the library's default precision into LatLng points.
 */
private fun decodePoints(points: String): List<LatLng> {
    return PolyUtil.decode(points).map {
        LatLng(it.latitude, it.longitude) // Already google LatLng
    }
}

// Evtetro polylines are encoded with 6 digits of precision
private fun decodeMMIPoints(points: String): List<LatLng> =
    PolylineUtils.decode(points,6).map {
        LatLng(
            it.latitude(),
            it.longitude()
        )
    }

/**
 * Whole kilometres print with no decimal and others with one: 2000 m gives "2 km" and 2400 m gives
 * "2.4 km". String.format uses the default locale, so the decimal separator can vary.
 */
fun getFormattedDistanceForRoute(meters: Double) = if (meters / 1000 - floor(meters / 1000) == 0.0) {
    String.format("%.0f km", meters / 1000)
} else {
    String.format("%.1f km", meters / 1000)
}

/**
 * Splits seconds into days, hours and minutes, and drops leftover seconds and any zero parts.
 * 90061 s gives "1 days 1 hours 1 mins" and 3600 s gives "1 hours". Anything under 60 s gives "0
 * mins", because the last branch always prints minutes.
 */
fun secondsToFormattedTime(seconds: Long): String {
    val days = (seconds / 86400).toInt()
    val hours = ((seconds % 86400) / 3600).toInt()
    // Minutes come from the remainder after whole hours, which also drops whole days, since 86400
    // is a multiple of 3600.
    val minutes = ((seconds % 3600) / 60).toInt()

    val dayStr = if (days == 0) "" else "$days days"
    val hrStr = if (hours == 0) "" else "$hours hours"
    val minStr = if (minutes == 0) "" else "$minutes mins"

    return when {
        days > 0 -> "$dayStr $hrStr $minStr".trim()
        hours > 0 -> "$hrStr $minStr".trim()
        else -> "$minutes mins"
    }
}
