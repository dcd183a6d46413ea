package com.obbetia.maps

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.ColorBucket
import com.obbetia.common.utils.Dispatchers
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.di.AtherMapEntryPoint
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.models.AtherPolyline
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.maps.utils.getScooterMarkerIcon
import com.obbetia.maps.utils.toIntColor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.math.max

/**
 * Base class for the map implementations.
 * Create an instance with [initialize].
 */
abstract class AtherMap {
    /**
     * Initializes the map on [view].
     */
    abstract suspend fun initializedMap(
        view: View,
        darkMode: Boolean = false,
        loadRideStats: Boolean = false
    ): Boolean

    abstract val loadRideStats: Boolean

    abstract val darkMode: Boolean

    /**
     * Get Map type, GoogleMap or MMI
     */
    abstract val mapType: AtherMapType

    /**
     * Get current zoom level
     */
    abstract val currentZoomLevel: Float

    /**
     * Updated by observeSelectedScooterIconResource and kept at the default marker until a
     * selected scooter is available.
     */
    internal var scooterMarkerIconRes = R.drawable.marker_scooter_default_64

    /**
     * [UiSettings] currently applied to the map
     */
    var uiSettings = UiSettings()
        private set

    /**
     * Callback for map is initialized successfully
     */
    protected var atherMapReadyCallback: OnAtherMapReadyCallback = defaultAtherMapCallback()

    /**
     * A no-op callback, so callers can fire ready and error events before onMapReady has
     * registered a listener, without null checks.
     */
    private fun defaultAtherMapCallback() =
        object : OnAtherMapReadyCallback {
            override fun onMapReady(map: AtherMap) {
                // Default implementation is empty
            }

            override fun onMapError(errorCode: Int, errorMessage: String?) {
            }
        }

    /**
     * Sets the callback for map is initialized successfully
     *
     * @param onMapReadyCallback callback to be used for the map
     */
    fun onMapReady(onMapReadyCallback: OnAtherMapReadyCallback) {
        atherMapReadyCallback = onMapReadyCallback
    }

    /**
     * Coroutine scope class level maps coroutine
     */
    val coroutineScope =
        CoroutineScope(Dispatchers.default + SupervisorJob())

    /**
     * Map repository, created lazily for the scooter's model and VIN
     */
    val mapRepo: AtherMapRepo by lazy {
        // Built on first access from the scooter's model and VIN, which initialize has already
        // checked are non-empty.
        mapRepositoryFactory.createMapRepository(scooter.model,scooter.vin)
    }

    abstract val mapRepositoryFactory: MapRepositoryFactory

    abstract val scooter: BasicScooterInfo

    abstract val sessionManager: SessionManager

    /**
     * Fetch config for Ride Stats polyline color and zone
     */
    val polylineSpeedAndColor: List<ColorBucket>? by lazy {
        // Read once and cached for the life of this map, so later remote config updates don't
        // change polyline colors. getPolylineLegendData instead reads the config on every call.
        remoteConfig.rideStatsConfig.polylineSpeedAndColor
    }

    /**
     * Whether the map has been initialized
     */
    protected val _isMapInitialized: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This is a read-only view of the same flow; only subclasses can change the initialization
     * state.
     */
    val isMapInitialized: StateFlow<Boolean> = _isMapInitialized
    abstract val remoteConfig: RemoteConfig

    /**
     * Updates the scooter icon now and whenever the selected scooter changes,
     * unless ride stats are loaded
     */
    fun updateScooterIcon() {
        // Ride-stats maps skip scooter icon tracking entirely, and the icon stays at its default
        // resource. Otherwise the icon is set once now and again on every emission of the selected
        // scooter flow.
        if (loadRideStats.not()) {
            observeSelectedScooterIconResource()
            @Suppress("OPT_IN_USAGE")
            sessionManager.getSelectedScooterFlow().onEach {
                observeSelectedScooterIconResource()
            }.launchIn(coroutineScope)
        }
    }

    /**
     * Use this function for setting Map UI settings
     */
    fun setUiSettings(reducer: (UiSettings) -> UiSettings) {
        // The reducer gets the current settings and returns the replacement. The result is stored
        // before it is applied, so uiSettings always reflects the last requested state even if
        // applying it fails.
        uiSettings = reducer(uiSettings)
        applyUiSettings(uiSettings)
    }

    /**
     * Applies [settings] to the underlying map
     */
    internal abstract fun applyUiSettings(settings: UiSettings)

    /**
     * Get View for Composition in Map repo via view
     *
     * @param context to inflate the map
     */
    abstract fun getMapView(context: Context): View

    /**
     * Get View @Composable for inflating the view
     */
    @Composable
    abstract fun getMapView(): View

    /**
     * Setters for the map padding
     */
    abstract fun setPadding(padding: MapPadding)
    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)


    /** Map Marker handler */

    /**
     * Add marker based on [AtherMarkerOptions]
     *
     * @return Nullable [AtherMarker]
     */
    abstract suspend fun addMarker(atherMarkerOptions: AtherMarkerOptions): AtherMarker?

    /**
     * Add marker at [latLng] with [markerResId], [markerName] and [zIndex]
     *
     * @return [AtherMarker]
     */
    abstract suspend fun addMarker(
        latLng: LatLng,
        markerResId: Int = R.drawable.marker_trip_planner_pin_64,
        markerName: String? = markerResId.toString(),
        zIndex: Float = 0f
    ): AtherMarker

    /**
     * Add markers based on [AtherMarkerOptions]
     *
     * @return Nullable list of [AtherMarker]
     */
    abstract suspend fun addMarkers(markerData: List<AtherMarkerOptions>): List<AtherMarker>?

    /**
     * Remove marker based on [AtherMarkerOptions]
     *
     * @param marker used for removing the marker
     */
    abstract suspend fun removeMarker(marker: AtherMarkerOptions)

    /**
     * To clear all the overlays from map
     */
    abstract fun clear()

    /**
     * Clear all markers from the map
     */
    abstract fun clearAllMarkers()

    /**
     * Clear Custom markers from the map
     */
    abstract fun clearCustomMarkers()

    /**
     * To move camera of the map
     *
     * @param latLng LatLng to move at particular position
     * @param zoomLevel target zoom level
     * @param animate true for animated camera change
     */
    abstract fun moveCamera(
        latLng: LatLng,
        zoomLevel: Float = max(
            currentZoomLevel,
            if (mapType == AtherMapType.GOOGLE_MAP) DEFAULT_ZOOM_GMAP else DEFAULT_ZOOM_MMI
        ),
        animate: Boolean = false
    )

    /**
     * To move camera of the map so that it fits the list of coordinates
     *
     * @param latLngList LatLngs to fit
     * @param padding bar padding for the same
     * @param animate true for animated camera change
     */

    abstract fun moveCamera(
        latLngList: List<LatLng>,
        padding: MapPadding = MapPadding(-1),
        animate: Boolean = true
    )

    /**
     * Callback for the point click on the map
     * @param listener - Lat Lng from onMapClick
     */
    abstract fun setOnMapClickListener(listener: ((latLng: LatLng) -> Boolean)?)

    /**
     * Marker click listener repo
     * @param listener if userClick on marker then callback and retrieve it
     */
    abstract fun setOnMarkerClickListener(listener: ((atherMarkerOptions: AtherMarkerOptions) -> Boolean)?)

    /**
     * To reset current marker selection
     */
    abstract fun resetMarkerSelection()

    /**
     * On Camera Idle callback return latLang and bound
     * Called when the camera stops moving, such as after a pan or zoom operation.
     * this method is only called once the map has stopped moving.
     */
    abstract fun onCameraIdle(
        cameraInfo: (LatLng?, Double, LatLngBounds?) -> Unit,
        getInstantCoordinates: Boolean
    )


    /** Lat Long and polyline handler */

    /**
     * Draw the route in [polylineDetails] as colored polylines
     */
    abstract fun drawColoredPolylineRoute(
        polylineDetails: PolylineDetails,
        padding: MapPadding
    ): List<AtherPolyline?>

    /**
     * Draw polyline based on [latLngs], [padding], [color] and if [animate] is true
     */
    abstract fun drawPolyline(
        latLngs: List<LatLng?>,
        padding: MapPadding = MapPadding(),
        color: Int = DEFAULT_POLYLINE_COLOR.toIntColor(),
        animate: Boolean = true
    ): AtherPolyline?

    /**
     * Clears the polyline route from the map view.
     */
    abstract fun clearPolyline(polyline: AtherPolyline?)

    /**
     * Get map Snapshot
     */
    abstract fun getMapSnapshot(onSnapReady: (bitmap: Bitmap) -> Unit)

    /**
     * Decode polyline points into List of LatLngs.
     */
    abstract fun decodePolyline(points: String): List<LatLng?>

    /**
     * Color of the polyline segment at [index], picked by its speed
     */
    fun getPolylineColor(polylineDetails: PolylineDetails, index: Int): String {
        // find the color bucket whose speed range contains the speed of the segment
        val speed = polylineDetails.speed?.getOrNull(index - 1) ?: 0
        // Picks the first bucket whose inclusive range holds the speed, so overlapping buckets
        // resolve in config order. A null endRange means the bucket is open-ended upwards. With
        // buckets 0..20 and 21..null, a speed of 35 falls in the second bucket.
        val isRange = polylineSpeedAndColor?.firstOrNull { colorBucket ->
            with(speed) {
                this <= (colorBucket.endRange
                    ?: Int.MAX_VALUE) && colorBucket.startRange <= this
            }
        }
        // Bucket colors are stored without alpha, so "FF" is prefixed to make them fully opaque;
        // "5A5A5A" becomes "#FF5A5A5A". With no matching bucket or no config, the segment is drawn
        // fully transparent.
        return isRange?.color?.let { "#FF$it" }
            ?: "#00000000" // color with full opacity as the passed color has no opacity defined
    }

    /**
     * Speed and color buckets for the polyline legend
     */
    fun getPolylineLegendData(): List<ColorBucket>? {
        return remoteConfig.rideStatsConfig.polylineSpeedAndColor
    }

    /**
     * Updates the scooter marker icon from the currently selected scooter
     */
    private fun observeSelectedScooterIconResource() {
        // Failures while building the icon are logged and swallowed, leaving the previous icon in
        // place. This keeps the selected-scooter collector alive, because an exception here would
        // otherwise end the collection.
        try {
            sessionManager.userSession.selectedScooter?.let {
                val iconResource = getScooterMarkerIcon(
                    colour = it.colour,
                    vehicleState = it.bike.vehicleState,
                    lastSyncedTime = it.lastSyncedTime
                )
                scooterMarkerIconRes = iconResource
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * UI settings applied to the map
     */
    @Suppress("UNUSED_PARAMETER","PropertyName")
    data class UiSettings(
        var isScrollGesturesEnabled: Boolean = false,
        var isZoomGesturesEnabled: Boolean = false,
        val isTiltGesturesEnabled: Boolean = false,
        var isRotateGesturesEnabled: Boolean = false,
        var isCompassEnabled: Boolean = false,
        var setAllGesturesEnabled: Boolean = false,
        var isDarkModeEnabled: Boolean = false,
        var isRideStatMap: Boolean = false,
        var isClusteringEnabled: Boolean = true,
        var isLogoEnabled:Boolean = false,
        var isLogoClickEnabled: Boolean = false,
        var isAttributionEnabled: Boolean = false,
        val isHorizontalScrollGesturesEnabled: Boolean = false,
        val isDoubleTapGesturesEnabled: Boolean = false,
        val isQuickZoomGesturesEnabled: Boolean = false,
        var isMapToolbarEnabled: Boolean = false,
        var isZoomControlsEnabled: Boolean = false,
        var isMyLocationButtonEnabled: Boolean = false,
        var isIndoorLevelPickerEnabled: Boolean = false
    )

    sealed class TravelMode(val gmapName: String, val mmiMapName: String) {
        data object Driving : TravelMode("driving", "driving")

        data object Walking : TravelMode("walking", "walking")

        /**
         * Google Maps gets "driving" for biking, while MMI has its own "biking" mode.
         */
        data object Biking : TravelMode("driving", "biking")
    }


    companion object {
        /**
         * Creates the map implementation for [scooter]
         */
        @JvmStatic
        @Synchronized
        fun initialize(
            context: Context,
            scooter: BasicScooterInfo,
            loadRideStats: Boolean = false,
            darkMode: Boolean = false
        ): AtherMap {
            // The method is already @Synchronized on the companion, so this lock adds a second,
            // nested lock around the same work. Creation stays serialized when callers hit it from
            // several threads.
            synchronized(initializationLock) {
                val vin = scooter.vin
                val model = scooter.model

                Timber.d("AtherMap Selected Scooter Vin $vin, Model $model")
                // Both VIN and model feed the lazy map repository, so an empty value is rejected
                // here rather than failing later inside the repository factory.
                if (model.isEmpty() || vin.isEmpty()) {
                    throw IllegalStateException("Scooter Vin and Scooter Model required to initialize Ather Map")
                }
                // The factory comes from the application-level Hilt graph, so any Context works;
                // the map does not hold a reference to an Activity through this lookup.
                val mapFactory =
                    EntryPointAccessors.fromApplication(
                        context,
                        AtherMapEntryPoint::class.java
                    ).atherMapFactory()
                return mapFactory.create(scooter, loadRideStats, darkMode)
            }
        }

        private val initializationLock = Any()

        /**
         * Model codes compared against the scooter model string.
         */
        val BIKE_LIST_450S = listOf("shr", "slr")
        const val DISABLED_POLYLINE_COLOR = "#9B9DA1"
        const val DEFAULT_POLYLINE_COLOR = "#282C31"
        /**
         * Fallback position used when no other location is available.
         */
        val DEFAULT_LAT_LNG = LatLng(12.9333699, 77.5968754)
        /**
         * The two map types use different default zooms. moveCamera never zooms out below these
         * values by default, because it takes the larger of the current zoom and this one.
         */
        const val DEFAULT_ZOOM_GMAP = 14.0f
        const val DEFAULT_ZOOM_MMI = 13.0f
    }
}
