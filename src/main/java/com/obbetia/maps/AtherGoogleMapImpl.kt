package com.obbetia.maps

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.Dispatchers
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.markermanager.GoogleMapMarkerManager
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.models.AtherPolyline
import com.obbetia.maps.utils.calculateVisibleAreaInSquareKm
import com.obbetia.maps.utils.toIntColor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * [AtherMap] on Google Maps (play-services-maps), used for every model outside BIKE_LIST_450S.
 * Markers go through [GoogleMapMarkerManager] and its cluster manager.
 */
class AtherGoogleMapImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted override val scooter: BasicScooterInfo,
    @Assisted("loadRideStats") override val loadRideStats: Boolean,
    @Assisted("darkMode") override val darkMode: Boolean,
    override val mapRepositoryFactory: MapRepositoryFactory,
    override val sessionManager: SessionManager,
    override val remoteConfig: RemoteConfig,
) : AtherMap() {

    private lateinit var googleMap: GoogleMap
    private var mapView: MapView? = null
    private var markerManager: GoogleMapMarkerManager? = null
    private val cameraIdleListenerManager = CameraIdleListenerManager()
    private var cameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    override val mapType: AtherMapType = AtherMapType.GOOGLE_MAP

    override val currentZoomLevel: Float
        get() = if (::googleMap.isInitialized) googleMap.cameraPosition.zoom else DEFAULT_ZOOM_GMAP

    init {
        setUiSettings { it.copy(isDarkModeEnabled = darkMode, isRideStatMap = loadRideStats) }
        updateScooterIcon()
    }

    override suspend fun initializedMap(view: View, darkMode: Boolean, loadRideStats: Boolean): Boolean =
        withContext(Dispatchers.main) {
            val mapView = view as? MapView ?: return@withContext false
            this@AtherGoogleMapImpl.mapView = mapView
            setUiSettings { it.copy(isDarkModeEnabled = darkMode || this@AtherGoogleMapImpl.darkMode) }
            val ready = runCatching {
                MapsInitializer.initialize(context)
                suspendCancellableCoroutine { cont ->
                    mapView.getMapAsync { map ->
                        onGoogleMapReady(map)
                        if (cont.isActive) cont.resume(true)
                    }
                }
            }.onFailure {
                Timber.e(it)
                atherMapReadyCallback.onMapError(0, it.message)
            }.getOrDefault(false)
            ready
        }

    private fun onGoogleMapReady(map: GoogleMap) {
        googleMap = map
        val manager = GoogleMapMarkerManager(context, map, loadRideStats || uiSettings.isRideStatMap, coroutineScope)
        manager.initialize()
        manager.onScooterIconChanged(scooterMarkerIconRes)
        markerManager = manager
        cameraIdleListenerManager.removeAllListeners()
        cameraIdleListenerManager.addListener(manager)
        map.setOnCameraIdleListener(cameraIdleListenerManager)
        applyUiSettings(uiSettings)
        _isMapInitialized.value = true
        atherMapReadyCallback.onMapReady(this)
    }

    override fun applyUiSettings(settings: UiSettings) {
        if (!::googleMap.isInitialized) return
        googleMap.uiSettings.apply {
            isScrollGesturesEnabled = settings.isScrollGesturesEnabled
            isZoomGesturesEnabled = settings.isZoomGesturesEnabled
            isTiltGesturesEnabled = settings.isTiltGesturesEnabled
            isRotateGesturesEnabled = settings.isRotateGesturesEnabled
            isCompassEnabled = settings.isCompassEnabled
            isMapToolbarEnabled = settings.isMapToolbarEnabled
            isZoomControlsEnabled = settings.isZoomControlsEnabled
            isMyLocationButtonEnabled = settings.isMyLocationButtonEnabled
            isIndoorLevelPickerEnabled = settings.isIndoorLevelPickerEnabled
            if (settings.setAllGesturesEnabled) setAllGesturesEnabled(true)
        }
        markerManager?.renderAsCluster(settings.isClusteringEnabled)
    }

    override fun getMapView(context: Context): View =
        mapView ?: MapView(context, GoogleMapOptions().liteMode(false)).also {
            it.onCreate(null)
            it.onStart()
            it.onResume()
            mapView = it
        }

    @Composable
    override fun getMapView(): View {
        val context = LocalContext.current
        return remember(this) { getMapView(context) }
    }

    override fun setPadding(padding: MapPadding) {
        setPadding(
            padding.calculateLeftPadding(LayoutDirection.Ltr).value.toInt(),
            padding.calculateTopPadding().value.toInt(),
            padding.calculateRightPadding(LayoutDirection.Ltr).value.toInt(),
            padding.calculateBottomPadding().value.toInt(),
        )
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (::googleMap.isInitialized) googleMap.setPadding(left, top, right, bottom)
    }

    override suspend fun addMarker(atherMarkerOptions: AtherMarkerOptions): AtherMarker? =
        markerManager?.addMarker(atherMarkerOptions)

    override suspend fun addMarker(
        latLng: LatLng,
        markerResId: Int,
        markerName: String?,
        zIndex: Float
    ): AtherMarker =
        markerManager?.addMarker(latLng, markerResId, markerName ?: markerResId.toString(), zIndex) ?: AtherMarker()

    override suspend fun addMarkers(markerData: List<AtherMarkerOptions>): List<AtherMarker>? =
        markerManager?.addMarkers(markerData)

    override suspend fun removeMarker(marker: AtherMarkerOptions) {
        markerManager?.removeMarker(marker)
    }

    override fun clear() {
        markerManager?.clearAllMarkers()
        if (::googleMap.isInitialized) googleMap.clear()
        cameraIdleListener?.let { cameraIdleListenerManager.removeListener(it) }
        cameraIdleListener = null
    }

    override fun clearAllMarkers() {
        markerManager?.clearAllMarkers()
    }

    override fun clearCustomMarkers() {
        markerManager?.clearCustomMarkers()
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float, animate: Boolean) {
        if (!::googleMap.isInitialized) return
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        if (animate) googleMap.animateCamera(update) else googleMap.moveCamera(update)
    }

    override fun moveCamera(latLngList: List<LatLng>, padding: MapPadding, animate: Boolean) {
        if (!::googleMap.isInitialized || latLngList.isEmpty()) return
        if (latLngList.size == 1) {
            moveCamera(latLngList.first(), animate = animate)
            return
        }
        val bounds = LatLngBounds.builder().apply { latLngList.forEach { include(it) } }.build()
        // MapPadding(-1) asks for the default fit padding; any other value is applied as map padding.
        val fitPadding = if (padding.calculateTopPadding().value < 0) {
            DEFAULT_BOUNDS_PADDING
        } else {
            setPadding(padding)
            0
        }
        runCatching {
            val update = CameraUpdateFactory.newLatLngBounds(bounds, fitPadding)
            if (animate) googleMap.animateCamera(update) else googleMap.moveCamera(update)
        }.onFailure { Timber.e(it) }
    }

    override fun setOnMapClickListener(listener: ((latLng: LatLng) -> Boolean)?) {
        listener?.let { markerManager?.setOnMapClickListener(it) }
    }

    override fun setOnMarkerClickListener(listener: ((atherMarkerOptions: AtherMarkerOptions) -> Boolean)?) {
        listener?.let { markerManager?.setOnMarkerClickListener(it) }
    }

    override fun resetMarkerSelection() {
        markerManager?.resetMarkerSelection()
    }

    override fun onCameraIdle(
        cameraInfo: (LatLng?, Double, LatLngBounds?) -> Unit,
        getInstantCoordinates: Boolean
    ) {
        if (!::googleMap.isInitialized) return
        cameraIdleListener?.let { cameraIdleListenerManager.removeListener(it) }
        val listener = GoogleMap.OnCameraIdleListener {
            val visibleRegion = googleMap.projection.visibleRegion
            cameraInfo(
                googleMap.cameraPosition.target,
                calculateVisibleAreaInSquareKm(visibleRegion),
                visibleRegion.latLngBounds
            )
        }
        cameraIdleListener = listener
        cameraIdleListenerManager.addListener(listener)
        if (getInstantCoordinates) listener.onCameraIdle()
    }

    override fun drawColoredPolylineRoute(
        polylineDetails: PolylineDetails,
        padding: MapPadding
    ): List<AtherPolyline?> {
        if (!::googleMap.isInitialized) return emptyList()
        val points = polylineDetails.polyline?.let { decodePolyline(it) }?.filterNotNull() ?: return emptyList()
        if (points.size < 2) return emptyList()
        val lines = points.zipWithNext().mapIndexed { index, (from, to) ->
            AtherPolyline(
                googleMap.addPolyline(
                    PolylineOptions().add(from, to)
                        .color(getPolylineColor(polylineDetails, index + 1).toIntColor())
                        .width(POLYLINE_WIDTH)
                )
            )
        }
        moveCamera(points, padding, false)
        return lines
    }

    override fun drawPolyline(
        latLngs: List<LatLng?>,
        padding: MapPadding,
        color: Int,
        animate: Boolean
    ): AtherPolyline? {
        if (!::googleMap.isInitialized) return null
        val points = latLngs.filterNotNull()
        if (points.isEmpty()) return null
        val polyline = googleMap.addPolyline(
            PolylineOptions().addAll(points).color(color).width(POLYLINE_WIDTH)
        )
        moveCamera(points, padding, animate)
        return AtherPolyline(polyline)
    }

    override fun clearPolyline(polyline: AtherPolyline?) {
        polyline?.googlePolyline?.remove()
    }

    override fun getMapSnapshot(onSnapReady: (bitmap: Bitmap) -> Unit) {
        if (!::googleMap.isInitialized) return
        googleMap.snapshot { bitmap -> bitmap?.let(onSnapReady) }
    }

    override fun decodePolyline(points: String): List<LatLng?> = PolyUtil.decode(points)

    companion object {
        private const val DEFAULT_BOUNDS_PADDING = 100
        private const val POLYLINE_WIDTH = 12f
    }
}
