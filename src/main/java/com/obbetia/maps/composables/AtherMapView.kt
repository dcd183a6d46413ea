/*
 * Hosts a shared map view inside Compose and ties map overlays to the lifetime of the composition.
 * AtherMapView waits before attaching the map view through an AndroidView factory and starts
 * loading the map only if it is not loaded yet. It then polls the map's initialized flag to swap
 * the shimmer placeholders for the caller's content and gradients. Each change of that flag
 * re-runs atherMapViewSetup on the main dispatcher to wire up the click and camera callbacks. The
 * Marker, Polyline and ColoredPolylineRoute helpers add overlays in a DisposableEffect keyed on
 * their inputs and remove them on dispose, so a changed key disposes the old overlay before the
 * new effect runs.
 */
package com.obbetia.maps.composables

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.utils.Dispatchers
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.MapPadding
import com.obbetia.maps.R
import com.obbetia.maps.rememberAtherMap
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.models.AtherPolyline
import com.obbetia.maps.utils.toIntColor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.vponomarenko.compose.shimmer.shimmer
import timber.log.Timber

/**
 * The content lambda is composed only once the map's initialized flag is true and the view
 * factory's polling has set onMapReady; until then a shimmering Card fills the box.
 */
@Composable
fun AtherMapView(
    modifier: Modifier = Modifier,
    showGradientTop: Boolean = true,
    showGradientBottom: Boolean = true,
    scooter: BasicScooterInfo,
    loadRideStats: Boolean = false,
    darkMode: Boolean = false,
    map: AtherMap = rememberAtherMap(scooter, loadRideStats, darkMode),
    onMapClick: (LatLng) -> Unit = {},
    onMarkerClick: ((AtherMarkerOptions) -> Unit)? = null,
    onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit = { _, _, _ -> },
    content: @Composable (AtherMap) -> Unit
) {


    val isMapInitialized = map.isMapInitialized.collectAsState()
    // Only the polling loop launched from the view factory sets this to true, and it also decides
    // whether the outer box and background placeholder shimmer.
    val onMapReady = remember {
        mutableStateOf(false)
    }

    // While this is false, AnimatedVisibility keeps the AndroidView out of the layout, so the map
    // view is not attached until about 500 ms after first composition.
    val loadMap = remember {
        mutableStateOf(false)
    }


    LaunchedEffect(Unit) {
        delay(500)
        loadMap.value = true
    }

    // Keyed on the flag's value, so this runs once with the initial value and again after every
    // change, each time waiting 100 ms before the setup call.
    LaunchedEffect(isMapInitialized.value) {
        Timber.d("AtherMapView isMapInitialized ${isMapInitialized.value}")
        delay(100)

        withContext(Dispatchers.main) {
            atherMapViewSetup(
                map = map,
                loadRideStats = loadRideStats,
                onMarkerClick = onMarkerClick,
                onCameraIdle = onCameraIdle,
                isMapInitialized = isMapInitialized,
                onMapClick = onMapClick,
            )
        }
    }

    BoxWithConstraints(
        modifier = modifier
            .then(if (!onMapReady.value) Modifier.shimmer() else Modifier)
    ) {

        // Remembered from the first constraints only: a fixed width or height gives MATCH_PARENT
        // on that axis, otherwise WRAP_CONTENT, and later constraint changes do not update these
        // params.
        val params = remember {
            FrameLayout.LayoutParams(
                if (constraints.hasFixedWidth) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (constraints.hasFixedHeight) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The polling loop and initializedMap call are launched in this scope, so they are
        // cancelled when AtherMapView leaves the composition.
        val scope = rememberCoroutineScope()

        if (!onMapReady.value) {
            Box(
                Modifier
                    .background(if (darkMode) Color.Black else Color.White)
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .shimmer()
            )
        }

        // Read on every recomposition, but the factory uses only the instance captured when the
        // AndroidView is first created.
        val mapView = map.getMapView()

        AnimatedVisibility(
            visible = loadMap.value,
            enter = scaleIn(initialScale = 0f) + fadeIn(initialAlpha = 0f),
            exit = fadeOut(targetAlpha = 0f) + scaleOut(targetScale = 0f)
        ) {
            AndroidView(
                modifier = Modifier,
                factory = {
                    val v = mapView
                    // The map view is shared, so detach it from any previous parent first
                    runCatching { (v.parent as ViewGroup?)?.removeView(v) }
                    Timber.d("AtherMapViewFactory")
                    scope.launch {
                        // Checks every 50 ms until the map reports initialized; if loading
                        // finishes at 230 ms, the check at 250 ms sets onMapReady.
                        while (true) {
                            if (map.isMapInitialized.value) {
                                onMapReady.value = true
                                break
                            }
                            delay(50)
                        }
                    }

                    v.layoutParams = params
                    // The map is loaded on the view once it is attached, unless an earlier view already did.
                    if (!map.isMapInitialized.value) {
                        scope.launch { map.initializedMap(v, darkMode, loadRideStats) }
                    }

                    v
                }
            )
        }
        // Both flags are required: the collected StateFlow value and onMapReady from the polling
        // loop can turn true at different times.
        if (isMapInitialized.value && onMapReady.value) {
            content(map)
            MapGradient(
                showBottomGradient = showGradientBottom,
                showTopGradient = showGradientTop
            )
        } else {
            // Placeholder colours for the card shown until the map is ready, chosen by darkMode.
            val light = Color(0xFFE6E9EB)
            val dark = Color(0xFF18191A)
            val cardColor = if (darkMode) dark else light
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer(),
                colors = CardDefaults.cardColors().copy(containerColor = cardColor),
            ) {

            }
        }
    }
    DisposableEffect(Unit) {
        onDispose {

        }
    }
}

@Composable
private fun AtherMapPreview() {
    AtherMapView(
        modifier = Modifier.fillMaxSize(),
        scooter = Scooter().toBasicScooterInfo(),
    ) {

    }
}


@Composable
fun Marker(
    map: AtherMap,
    latLng: LatLng,
    markerIcon: AtherMarkerIcon,
    moveCamera: Boolean = false,
) {
    // Each run builds a fresh options object, and dispose removes that same instance, so a change
    // in position, icon or moveCamera swaps the old marker for a new one.
    DisposableEffect(latLng, markerIcon, moveCamera) {
        val atherMarker = AtherMarkerOptions(
            latLng = latLng,
            icon = markerIcon
        )
        map.coroutineScope.launch(Dispatchers.main) {
            map.addMarker(atherMarker)
        }
        // The camera move is issued immediately and does not wait for the launched addMarker to
        // finish.
        if (moveCamera) {
            map.moveCamera(listOf(latLng), animate = true)
        }
        onDispose {
            map.coroutineScope.launch(Dispatchers.main) { map.removeMarker(atherMarker) }
        }
    }
}

@Composable
fun Marker(
    map: AtherMap,
    atherMarkerOptions: AtherMarkerOptions,
    moveCamera: Boolean = false,
    onClick: (AtherMarker) -> Unit = {}
) {
    // onClick is called once, right after adding, with the marker returned by addMarker; it is
    // skipped when addMarker returns null.
    DisposableEffect(atherMarkerOptions, moveCamera) {
        map.coroutineScope.launch(Dispatchers.main) {
            map.addMarker(atherMarkerOptions)?.let(onClick)
        }
        if (moveCamera) {
            map.moveCamera(listOf(atherMarkerOptions.latLng), animate = true)
        }
        onDispose {
            map.coroutineScope.launch(Dispatchers.main) { map.removeMarker(atherMarkerOptions) }
        }
    }
}


@Composable
fun Markers(
    map: AtherMap,
    atherMarkerOptions: List<AtherMarkerOptions>,
) {
    // A new list instance re-runs this effect and passes the whole list to addMarkers again.
    DisposableEffect(atherMarkerOptions) {
        map.coroutineScope.launch(Dispatchers.main) {
            map.addMarkers(atherMarkerOptions)
        }

        onDispose {

        }
    }
}

@Composable
fun Marker(
    map: AtherMap,
    latLng: LatLng,
    iconResId: Int = R.drawable.marker_trip_planner_pin_64,
    title: String = iconResId.toString(),
    rotation: Float = 0f
) {
    // Only a change of latLng re-runs this effect; the icon falls back to Pin when no
    // AtherMarkerIcon matches the resource id, and the title defaults to that id as text.
    DisposableEffect(latLng) {
        val atherMapMarkerOptions = AtherMarkerOptions(
            latLng = latLng,
            icon = AtherMarkerIcon.findIconByResId(iconResId) ?: AtherMarkerIcon.Pin,
            mTitle = title
        )
        map.coroutineScope.launch(Dispatchers.main) {
            map.addMarker(atherMapMarkerOptions)
        }
        onDispose {
            map.coroutineScope.launch(Dispatchers.main) { map.removeMarker(atherMapMarkerOptions) }
        }
    }
}

@Composable
fun Polyline(
    map: AtherMap,
    routes: List<LatLng>,
    padding: MapPadding = MapPadding(),
    fitBounds: Boolean = true,
    color: Int = "#282C31".toIntColor(),
    onClick: (AtherPolyline) -> Unit = {}
) {
    // drawPolyline is called directly during the effect rather than in a launched coroutine,
    // onClick receives the drawn polyline once if it is not null, and the same possibly-null value
    // is passed to clearPolyline on dispose.
    DisposableEffect(routes) {
        val polyline = map.drawPolyline(routes, padding, color, fitBounds)
        polyline?.let { onClick(it) }
        onDispose {
            map.clearPolyline(polyline)
        }
    }
}


@Composable
fun ColoredPolylineRoute(
    map: AtherMap,
    polylineDetails: PolylineDetails,
    padding: MapPadding
) {
    // Keyed on the polyline field alone, so changes to other fields of polylineDetails do not
    // redraw; each segment returned by drawColoredPolylineRoute is cleared on dispose.
    DisposableEffect(polylineDetails.polyline) {

        val route = map.drawColoredPolylineRoute(polylineDetails = polylineDetails, padding)


        onDispose {
            route.forEach { map.clearPolyline(it) }
        }
    }
}
