/*
 * Looks up place names for a ride's start and end coordinates and pairs each name with its time as
 * a RideCrumb, start first.
 */
package com.obbetia.ridestories.utils

import android.content.Context
import com.obbetia.maps.utils.getPlaceName
import com.obbetia.ridestories.ui.model.RideCrumb
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

suspend fun getTripLocationDetails(
    context: Context,
    rideStartLat: Double?,
    rideStartLon: Double?,
    rideEndLat: Double?,
    rideEndLon: Double?,
    rideStartTime: String?,
    rideEndTime: String?
): Pair<RideCrumb, RideCrumb> {

    /* ───────── GEOCODING (start first, then end) ───────── */

    val startPlace = coroutineScope {
        // Awaiting right after async keeps the lookups in sequence, so the end lookup begins only
        // after the start's first emitted name arrives. Null coordinates become 0.0.
        async {
            getPlaceName(
                context,
                rideStartLat ?: 0.0,
                rideStartLon ?: 0.0
            ).first()
        }.await()
    }

    val endPlace = coroutineScope {
        async {
            getPlaceName(
                context,
                rideEndLat ?: 0.0,
                rideEndLon ?: 0.0
            ).first()
        }.await()
    }

    /* ───────── BUILD RIDECRUMBS ───────── */

    val start = RideCrumb(
        startPlace ?: "",
        rideStartTime
    )

    // As with the start crumb, a null name becomes an empty string, and the time passes through
    // unchanged even when null.
    val end = RideCrumb(
        endPlace ?: "",
        rideEndTime
    )

    return Pair(start, end)
}
