package com.obbetia.maps

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.Dispatchers
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.markermanager.EvtetroMapMarkerManager
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.models.AtherPolyline
import com.obbetia.maps.utils.addAtherMarkers
import com.obbetia.maps.utils.toGmapLatLng
import com.obbetia.maps.utils.toMMILatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.evtetro.sdk.geojson.utils.PolylineUtils
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.MapView
import com.evtetro.sdk.maps.camera.CameraUpdateFactory
import com.evtetro.sdk.plugin.annotation.LineManager
import com.evtetro.sdk.plugin.annotation.LineOptions
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * [AtherMap] on the Evtetro map SDK, used for the models in BIKE_LIST_450S.
 * Markers go through [EvtetroMapMarkerManager], polylines through a [LineManager].
 */
class AtherEvtetroMapImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted override val scooter: BasicScooterInfo,
    @Assisted("loadRideStats") override val loadRideStats: Boolean,
    @Assisted("darkMode") override val darkMode: Boolean,
    override val mapRepositoryFactory: MapRepositoryFactory,
    override val sessionManager: SessionManager,
    override val remoteConfig: RemoteConfig,
    internal val evtetroInstanceProvider: EvtetroInstanceProvider,
) : AtherMap(), MapView.OnDidFinishLoadingStyleListener {

    internal lateinit var evtetroMap: EvtetroMap

    private var mapView: MapView? = null
    private var markerManager: EvtetroMapMarkerManager? = null
    private var lineManager: LineManager? = null
    private var styleLoaded = CompletableDeferred<Boolean>()
    private var cameraIdleListener: EvtetroMap.OnCameraIdleListener? = null

    /** Retries of a failed map load, counted by produceMap */
    internal var retryCount = 0

    /** Last reported camera state, used by reportCameraIdle to skip small pans */
    internal var previousMapBounds: LatLngBounds? = null
    internal var previousZoomLevel: Double? = null

    /** Camera target as a Google LatLng, or null before the map is ready */
    internal val target: LatLng?
        get() = if (::evtetroMap.isInitialized) evtetroMap.cameraPosition.target?.toGmapLatLng() else null

    override val mapType: AtherMapType = AtherMapType.MMI

    override val currentZoomLevel: Float
        get() = if (::evtetroMap.isInitialized) evtetroMap.cameraPosition.zoom.toFloat() else DEFAULT_ZOOM_MMI

    init {
        setUiSettings { it.copy(isDarkModeEnabled = darkMode, isRideStatMap = loadRideStats) }
        updateScooterIcon()
    }

    override suspend fun initializedMap(view: View, darkMode: Boolean, loadRideStats: Boolean): Boolean {
        val mapView = view as? MapView ?: return false
        this.mapView = mapView
        evtetroInstanceProvider.setClusterId(scooter.vin)
        if (!evtetroInstanceProvider.isEvtetroInitialized) {
            evtetroInstanceProvider.initializeEvtetroAsync()
        }
        setUiSettings { it.copy(isDarkModeEnabled = darkMode || this.darkMode) }
        val result = callbackFlow {
            produceMap(this@AtherEvtetroMapImpl, mapView, darkMode, loadRideStats, atherMapReadyCallback)
        }.first()
        Timber.d("Evtetro map initialized: $result")
        return result
    }

    /**
     * Waits for the style requested in produceMap, then sets up the marker and line managers.
     */
    internal suspend fun onStyleLoaded(mapView: MapView): Boolean = withContext(Dispatchers.main) {
        val loaded = withTimeoutOrNull(STYLE_TIMEOUT_MS) { styleLoaded.await() } ?: false
        val style = evtetroMap.style
        if (!loaded || style == null) {
            _isMapInitialized.value = false
            return@withContext false
        }
        style.addAtherMarkers(context)
        val manager = markerManager?.also { it.setStyle(style) }
            ?: EvtetroMapMarkerManager(context, evtetroMap, mapView, style, coroutineScope).also {
                it.initialize()
                markerManager = it
            }
        manager.onScooterIconChanged(scooterMarkerIconRes)
        if (lineManager == null) lineManager = LineManager(mapView, evtetroMap, style)
        applyUiSettings(uiSettings)
        _isMapInitialized.value = true
        true
    }

    override fun onDidFinishLoadingStyle() {
        styleLoaded.complete(true)
    }

    override fun applyUiSettings(settings: UiSettings) {
        if (!::evtetroMap.isInitialized) return
        evtetroMap.uiSettings.apply {
            isScrollGesturesEnabled = settings.isScrollGesturesEnabled || settings.setAllGesturesEnabled
            isZoomGesturesEnabled = settings.isZoomGesturesEnabled || settings.setAllGesturesEnabled
            isTiltGesturesEnabled = settings.isTiltGesturesEnabled || settings.setAllGesturesEnabled
            isRotateGesturesEnabled = settings.isRotateGesturesEnabled || settings.setAllGesturesEnabled
            isDoubleTapGesturesEnabled = settings.isDoubleTapGesturesEnabled || settings.setAllGesturesEnabled
            isCompassEnabled = settings.isCompassEnabled
            isLogoEnabled = settings.isLogoEnabled
            isLogoClickEnabled = settings.isLogoClickEnabled
            isAttributionEnabled = settings.isAttributionEnabled
        }
        markerManager?.renderAsCluster(settings.isClusteringEnabled)
    }

    override fun getMapView(context: Context): View =
        mapView ?: MapView(context).also {
            it.onCreate(null)
            it.onStart()
            mapView = it
        }

    @Composable
    override fun getMapView(): View {
        val context = LocalContext.current
        return remember(this) { getMapView(context) }
    }

    override fun setPadding(padding: MapPadding) {
        setPadding(
            padding.calculateLeftPadding(androidx.compose.ui.unit.LayoutDirection.Ltr).value.toInt(),
            padding.calculateTopPadding().value.toInt(),
            padding.calculateRightPadding(androidx.compose.ui.unit.LayoutDirection.Ltr).value.toInt(),
            padding.calculateBottomPadding().value.toInt(),
        )
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (::evtetroMap.isInitialized) evtetroMap.setPadding(left, top, right, bottom)
    }

    override suspend fun addMarker(atherMarkerOptions: AtherMarkerOptions): AtherMarker? =
        markerManager?.addMarker(atherMarkerOptions)

    override suspend fun addMarker(
        latLng: LatLng,
        markerResId: Int,
        markerName: String?,
        zIndex: Float
    ): AtherMarker {
        val icon = AtherMarkerIcon.findIconByResId(markerResId) ?: AtherMarkerIcon.Pin
        val options = AtherMarkerOptions(latLng = latLng, icon = icon, id = markerName ?: markerResId.toString())
        return addMarker(options) ?: AtherMarker()
    }

    override suspend fun addMarkers(markerData: List<AtherMarkerOptions>): List<AtherMarker>? =
        markerManager?.addMarkers(markerData)

    override suspend fun removeMarker(marker: AtherMarkerOptions) {
        markerManager?.removeMarker(marker)
    }

    override fun clear() {
        clearAllMarkers()
        lineManager?.clearAll()
        cameraIdleListener?.let { if (::evtetroMap.isInitialized) evtetroMap.removeOnCameraIdleListener(it) }
        cameraIdleListener = null
    }

    override fun clearAllMarkers() {
        markerManager?.clearAllMarkers()
    }

    override fun clearCustomMarkers() {
        markerManager?.clearCustomMarkers()
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float, animate: Boolean) {
        if (!::evtetroMap.isInitialized) return
        val update = CameraUpdateFactory.newLatLngZoom(latLng.toMMILatLng(), zoomLevel.toDouble())
        if (animate) evtetroMap.animateCamera(update, CAMERA_ANIMATION_MS, null) else evtetroMap.moveCamera(update)
    }

    override fun moveCamera(latLngList: List<LatLng>, padding: MapPadding, animate: Boolean) {
        if (!::evtetroMap.isInitialized) return
        coroutineScope.launch { moveCameraTo(latLngList, animate, padding) }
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
        if (!::evtetroMap.isInitialized) return
        cameraIdleListener?.let { evtetroMap.removeOnCameraIdleListener(it) }
        val listener = EvtetroMap.OnCameraIdleListener {
            markerManager?.onCameraIdle()
            coroutineScope.launch {
                cameraIdle(getInstantCoordinates) { position, area, bounds -> cameraInfo(position, area, bounds) }
            }
        }
        cameraIdleListener = listener
        evtetroMap.addOnCameraIdleListener(listener)
    }

    override fun drawColoredPolylineRoute(
        polylineDetails: PolylineDetails,
        padding: MapPadding
    ): List<AtherPolyline?> {
        val points = polylineDetails.polyline?.let { decodePolyline(it) }?.filterNotNull() ?: return emptyList()
        if (points.size < 2) return emptyList()
        val lines = points.zipWithNext().mapIndexed { index, (from, to) ->
            drawLine(listOf(from, to), getPolylineColor(polylineDetails, index + 1))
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
        val points = latLngs.filterNotNull()
        if (points.isEmpty()) return null
        val polyline = drawLine(points, String.format("#%08X", color))
        moveCamera(points, padding, animate)
        return polyline
    }

    private fun drawLine(points: List<LatLng>, color: String): AtherPolyline? {
        val manager = lineManager ?: return null
        val line = manager.create(
            LineOptions().points(points.map { it.toMMILatLng() }).lineColor(color).lineWidth(POLYLINE_WIDTH)
        )
        return AtherPolyline(line)
    }

    override fun clearPolyline(polyline: AtherPolyline?) {
        polyline?.evtetroPolyline?.let { lineManager?.delete(it) }
    }

    override fun getMapSnapshot(onSnapReady: (bitmap: Bitmap) -> Unit) {
        if (!::evtetroMap.isInitialized) return
        evtetroMap.snapshot { onSnapReady(it) }
    }

    override fun decodePolyline(points: String): List<LatLng?> =
        PolylineUtils.decode(points, 6).map { LatLng(it.latitude(), it.longitude()) }

    companion object {
        private const val STYLE_TIMEOUT_MS = 10_000L
        private const val CAMERA_ANIMATION_MS = 300
        private const val POLYLINE_WIDTH = 5f
    }
}
