/*
 * Turns trip data into decoded route polylines, each tagged with a display state, then publishes
 * them on the main dispatcher and recenters the map. For each trip, only the overview polyline of
 * the first route is decoded. Trips without that polyline, or whose decoded path is empty, are
 * dropped.
 */
package com.midetia.scooternavigation.ui.tripplanner

import com.obbetia.common.utils.Dispatchers
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.withContext

internal suspend fun TripPlannerViewModel.generateRoutesWork(tripData: List<TripData>, currentPage: Int) {
    val routeList = tripData.mapIndexedNotNull { index, tripData ->
        val polyline = tripData.routeInfo.getOrNull(0)?.overviewPolyline?.points ?: return@mapIndexedNotNull null
        val route = PolyUtil.decode(polyline)
        // The not-feasible check comes first, so a not-feasible trip at the current page stays
        // NOT_FEASIBLE rather than SELECTED.
        val routeState = when {
            tripData.tripState is TripState.NotFeasible -> TripPlannerContract.RouteState.NOT_FEASIBLE
            // The index counts dropped trips too, so currentPage refers to positions in tripData,
            // not in routeList.
            index == currentPage -> TripPlannerContract.RouteState.SELECTED
            else -> TripPlannerContract.RouteState.ALTERNATE
        }
        if (route.isNotEmpty()) {
            Pair(routeState, route)
        } else {
            null
        }
    }
    withContext(Dispatchers.main) {
        setState {
            copy(
                routes = routeList,
                tempRoutes = routeList
            )
        }
        recenterMap()
    }
}
