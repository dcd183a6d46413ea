package com.obbetia.designsystem.components.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.obbetia.common.utils.getBitmapFromFile
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.composables.Marker
import com.obbetia.maps.composables.Markers
import com.obbetia.maps.composables.Polyline
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.utils.toAtherMarkerOptions
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng
import unnamed.CustomMarkerIcon

/**
 * What [MapWidget] draws on its map once the map is ready: the scooter and user markers, the route,
 * the charger grid markers and the trip's stop markers. [markers] holds the stop marker image paths
 * by stop tag (see [updateCustomMarkers]). The status card is drawn by the widget itself, so
 * [navStatus] does not change what is drawn here.
 */
@Composable
internal fun MapOverlay(
    onMapLoaded: (AtherMap) -> Unit,
    route: List<LatLng>,
    scooterLocation: LatLng?,
    hasNavigationAccess: Boolean,
    userLocation: Pair<LatLng, Float>?,
    gridMarkers: List<LocationsData>,
    navStatus: NavStatusType,
    stopsList: List<TripInfoForRide>?,
    atherMap: AtherMap,
    markers: SnapshotStateMap<String, String?>,
) {
    val showLoadCustomMarkers = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        notifyMapLoaded(onMapLoaded, atherMap)
    }
    LaunchedEffect(route) {
        applyRouteUiSettings(atherMap, route)
    }
    LaunchedEffect(stopsList) {
        updateCustomMarkers(stopsList, atherMap, markers, showLoadCustomMarkers)
    }

    // The scooter is shown only to owners with navigation access.
    if (scooterLocation != null && hasNavigationAccess) {
        Marker(map = atherMap, latLng = scooterLocation, markerIcon = AtherMarkerIcon.Scooter)
    }

    // The user marker is turned to the bearing once it has been added.
    userLocation?.let {
        Marker(
            map = atherMap,
            atherMarkerOptions = AtherMarkerOptions(latLng = it.first, icon = AtherMarkerIcon.UserLocation),
            onClick = MapWidgetUserRotation(it)
        )
    }

    if (route.isNotEmpty()) {
        Polyline(map = atherMap, routes = route)
    }

    Markers(map = atherMap, atherMarkerOptions = gridMarkers.map { it.toAtherMarkerOptions() })

    // A stop whose tag has no image path, or whose image cannot be read, gets no marker.
    if (showLoadCustomMarkers.value) {
        stopsList?.forEach { stop ->
            val path = markers[stop.tag.toString()] ?: return@forEach
            val bitmap = getBitmapFromFile(path) ?: return@forEach
            Marker(
                map = atherMap,
                atherMarkerOptions = AtherMarkerOptions(
                    latLng = LatLng(stop.lat, stop.lng),
                    customIcon = CustomMarkerIcon(
                        iconBitmap = bitmap,
                        zIndex = 10f,
                        iconKey = stop.tag + if (stop.isCharger) "charger" else ""
                    )
                )
            )
        }
    }
}
