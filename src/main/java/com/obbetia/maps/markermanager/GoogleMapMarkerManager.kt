/*
 * Keeps GoogleMap markers in three places: markers with charger icons become cluster items of a
 * ClusterManager, and all other markers go into two marker collections made from that manager's
 * MarkerManager, one for custom-icon and suggested-charger markers and one default.
 * findMarkerCollection picks the home by icon, and adding, removing and lookup all route through
 * it. One shared selectedMarker is set or cleared by adds, clicks, map taps and resets. Selected
 * cluster items are swapped for a copy with isSelected flipped. The click setters install handlers
 * over the ones initialize sets, so call initialize first.
 */
package com.obbetia.maps.markermanager

import android.content.Context

import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.R
import com.obbetia.maps.chargerIcons
import com.obbetia.maps.clustering.GridMarkersRenderer
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.utils.toAtherMarkerOptions
import com.obbetia.maps.utils.toMarkerOptions
import com.obbetia.maps.utils.updateMarker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

import unnamed.CustomMarkerIcon

class GoogleMapMarkerManager(
    private val context: Context,
    private val googleMap: GoogleMap,
    private val isRideStatsMap: Boolean,
    private val coroutineScope: CoroutineScope
) : AtherMarkerManager, GoogleMap.OnCameraIdleListener {
    /**
     * Called with the clicked position by the handlers initialize installs; setOnMapClickListener
     * also stores its argument here.
     */
    var listener: ((LatLng) -> Boolean)? = null

    /**
     * The one selected marker, matched to others by id only.
     */
    private var selectedMarker: AtherMarkerOptions? = null

    private var scooterMarkerIconRes: Int = R.drawable.marker_scooter_default_64

    /**
     * The map's marker click listener is this manager (set in initialize), so clicks on markers in
     * the collections below reach their collection listeners through its shared MarkerManager.
     */
    internal val clusterManager: ClusterManager<AtherMarkerOptions> by lazy {
        ClusterManager<AtherMarkerOptions>(context, googleMap)
    }

    private val clusterMarkerManager by lazy {
        clusterManager.markerManager
    }

    internal val defaultCollection by lazy {
        clusterMarkerManager.newCollection()
    }

    internal val customCollection by lazy {
        clusterMarkerManager.newCollection()
    }

    private val clusterRenderer by lazy { GridMarkersRenderer(context, googleMap, clusterManager) }
    /**
     * Separate locks, so one removal and one lookup can run at once, but two removals cannot.
     */
    private val removeMarkerMutex = Mutex()
    private val findMarkerMutex = Mutex()

    override fun initialize() {
        clusterManager.renderer = clusterRenderer
        googleMap.apply {
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
            setOnInfoWindowClickListener(clusterManager)
        }
        // On ride-stats maps this is the only click handler set here; on other maps the one below
        // replaces it.
        clusterManager.setOnClusterItemClickListener { item ->
            listener?.invoke(item.latLng)
            true
        }
        if (!isRideStatsMap) {
            defaultCollection.setOnMarkerClickListener { marker ->
                listener?.invoke(marker.position)
                true
            }

            customCollection.setOnMarkerClickListener { marker ->
                listener?.invoke(marker.position)
                true
            }

            clusterManager.setOnClusterItemClickListener { item ->
                listener?.invoke(item.position)
                true
            }

            clusterManager.setOnClusterClickListener { item ->
                listener?.invoke(item.position)
                true
            }
            // The Boolean the listener returns is ignored here.
            googleMap.setOnMapClickListener {
                listener?.invoke(it)
            }
        }
    }

    override suspend fun addMarker(
        latLng: LatLng,
        markerResId: Int,
        markerName: String,
        zIndex: Float
    ): AtherMarker {
        // A resource id with no matching icon is drawn as Pin.
        val icon = AtherMarkerIcon.findIconByResId(markerResId) ?: AtherMarkerIcon.Pin
        val markerOptions =
            AtherMarkerOptions(latLng = latLng, icon = icon, mTitle = markerName)
        return addMarker(markerOptions)
    }

    @Suppress("CyclomaticComplexMethod")
    override suspend fun addMarker(atherMarkerOptions: AtherMarkerOptions): AtherMarker {
        val id = atherMarkerOptions.id
        // Keeps the selection when a marker is re-added: options with isSelected false but the
        // same id as selectedMarker are still drawn selected.
        val isSelected = selectedMarker?.id == id || atherMarkerOptions.isSelected
        // A charger marker is removed and then added again, so it is never a duplicate cluster
        // item. Any other marker already in its collection is updated in place and returned early.
        // Both paths yield null, which sends control into run to add a new marker.
        return if (chargerIcons.contains(atherMarkerOptions.icon)) {
            removeMarker(atherMarkerOptions)
            null
        } else {
            findMarkerById(atherMarkerOptions)?.let {
                updateMarker(atherMarkerOptions.copy(isSelected = isSelected))
                return@addMarker AtherMarker(it)
            }
            null
        }.run {
            val options =
                atherMarkerOptions.copy(isSelected = isSelected).toMarkerOptions(context)
            val marker =
                if (chargerIcons.contains(atherMarkerOptions.icon)) {
                    addChargerMarker(markerOptions = atherMarkerOptions)
                } else {
                    findMarkerCollection(atherMarkerOptions).addMarker(options)
                }
            marker?.let {
                val atherMarker = AtherMarker(it)
                if (isSelected) {
                    selectedMarker = atherMarkerOptions
                }
                return@run atherMarker
            }
            // Returned when nothing could be added, for example when addChargerMarker gets false
            // from addItem.
            AtherMarker(null, null)
        }
    }

    /**
     * Treats the last marker in the cluster manager's marker collection as the one for this item,
     * and returns null when addItem reports no change.
     */
    private fun addChargerMarker(
        markerOptions: AtherMarkerOptions
    ): Marker? {
        val isItemAdded = clusterManager.addItem(markerOptions)
        return if (isItemAdded) {
            clusterManager.markerCollection.markers.lastOrNull()
        } else {
            null
        }
    }

    override suspend fun addMarkers(markers: List<AtherMarkerOptions>): List<AtherMarker> {
        // Runs the whole batch on the main dispatcher. Removing the same ids first keeps re-added
        // markers from being doubled.
        return withContext(Dispatchers.main) {
            val tempMarkers =
                markers.map { it.customIcon ?: it.icon }.toMutableList()
            // Only this list carries the selection flag, and it is used only when the batch goes
            // to the cluster manager.
            val clusterMarkers = markers.map { marker ->
                selectedMarker?.let {
                    if (it.id == marker.id) {
                        marker.copy(isSelected = true)
                    } else {
                        marker
                    }
                } ?: marker
            }
            removeMarkers(markers)
            val markerOptions = markers.map { it.toMarkerOptions(context) }
            // Only an all-charger batch goes through the cluster manager
            val markerList = if (tempMarkers.any { !chargerIcons.contains(it) }) {
                // Each entry is customIcon when set, else icon. For example, a batch of one
                // charger and one Pin has a non-charger entry but is not all custom, so both go to
                // defaultCollection. An empty batch has no non-charger entry and takes the cluster
                // path with no items.
                if (tempMarkers.all {
                        it is CustomMarkerIcon || it is AtherMarkerIcon.ChargerSuggested
                    }) {
                    customCollection.addAll(markerOptions)
                    customCollection.markers
                } else {
                    defaultCollection.addAll(markerOptions)
                    defaultCollection.markers
                }
            } else {
                clusterManager.addItems(clusterMarkers)
                clusterManager.markerCollection.markers
            }
            clusterManager.cluster()
            // Wraps every marker the chosen collection holds, including ones added by earlier
            // calls, not just this batch.
            return@withContext markerList.map { AtherMarker(it) }
        }
    }

    /**
     * Routes by icon like findMarkerCollection, then drops the selection if this marker held it.
     */
    override suspend fun removeMarker(marker: AtherMarkerOptions) {
        if (chargerIcons.contains(marker.icon)) {
            removeMarkerFromClusterManager(marker)
        } else {
            removeMarkerFromCollections(marker)
        }
        if (marker.id == selectedMarker?.id) {
            selectedMarker = null
        }
    }

    suspend fun removeMarkers(markers: List<AtherMarkerOptions>) {
        // In a mixed batch each marker is removed from the collection findMarkerCollection picks
        // for it, so charger entries are taken from the cluster manager's marker collection rather
        // than from its items.
        if (markers.any { !chargerIcons.contains(it.icon) }) {
            markers.forEach { marker ->
                removeMarkerFromCollections(marker)
            }
        } else {
            removeMarkersFromClusterManager(markers = markers)
        }
        if (markers.any { it.id == selectedMarker?.id }) {
            selectedMarker = null
        }
    }

    private fun removeMarkerFromClusterManager(
        marker: AtherMarkerOptions
    ): Boolean {
        // Matches by id, so an item whose other fields have changed is still found.
        val item = clusterManager.algorithm.items.find {
            marker.id == it.id
        }
        // Reclusters only when an item was really removed; a missing id returns false.
        val removed = item?.let { clusterManager.removeItem(it) } ?: false
        if (removed) {
            clusterManager.cluster()
        }
        return removed
    }

    private fun removeMarkersFromClusterManager(
        markers: List<AtherMarkerOptions>
    ): Boolean {
        val items = clusterManager.algorithm.items.filter {
            markers.map { it.id }.contains(it.id)
        }
        val removeItems = clusterManager.removeItems(items)
        clusterManager.cluster()
        return removeItems
    }

    /**
     * Returns null when the collection has no marker with this id, otherwise the result of
     * collection.remove. Ids are compared by turning each map marker back into options.
     */
    private suspend fun removeMarkerFromCollections(marker: AtherMarkerOptions): Boolean? {
        return removeMarkerMutex.withLock {
            withContext(Dispatchers.main) {
                val collection = findMarkerCollection(marker)
                return@withContext runBlocking {
                    val existingMarker = collection.markers.find {
                        it.toAtherMarkerOptions().id == marker.id
                    }
                    return@runBlocking existingMarker?.let { collection.remove(it) }
                }
            }
        }
    }

    /**
     * Returning true consumes the click, so the map skips its default camera move and info window;
     * the listener's own result is dropped for collection markers.
     */
    override fun setOnMarkerClickListener(listener: (AtherMarkerOptions) -> Boolean) {
        defaultCollection.setOnMarkerClickListener { marker ->
            coroutineScope.launch(Dispatchers.main) {
                listener(marker.toAtherMarkerOptions())
            }
            true
        }
        customCollection.setOnMarkerClickListener { marker ->
            coroutineScope.launch(Dispatchers.main) {
                listener(marker.toAtherMarkerOptions())
            }
            true
        }
        clusterManager.setOnClusterItemClickListener { item ->
            handleMarkerClick(item, listener)
        }
        // Zooms to the bounds of the clicked cluster's items with 100 px padding. newLatLngBounds
        // with padding can throw before the map is laid out; the exception is printed and the
        // click still counts as handled.
        clusterRenderer.setOnClusterClickListener { item ->
            val builder = LatLngBounds.builder()
            item.items.forEach {
                builder.include(it.position)
            }
            try {
                googleMap.animateCamera(
                    CameraUpdateFactory
                        .newLatLngBounds(builder.build(), 100)
                )
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
            true
        }
    }

    /**
     * Suggested chargers go straight to the listener as selected, without changing selectedMarker.
     * Other items toggle: the first click on A stores a selected copy, replaces the item in a
     * coroutine and passes A with isSelected true. A second click on A clears the selection and
     * passes isSelected false.
     */
    private fun handleMarkerClick(
        clusterItem: AtherMarkerOptions, listener: (AtherMarkerOptions) -> Boolean
    ): Boolean {
        val updatedMarker = clusterItem.copy(isSelected = true)
        if (clusterItem.icon == AtherMarkerIcon.ChargerSuggested) {
            listener(updatedMarker)
            return true
        }
        selectedMarker = if (selectedMarker != null && selectedMarker?.id == clusterItem.id) {
            null
        } else {
            coroutineScope.launch {
                clusterManager.removeItem(clusterItem)
                val updated = clusterManager.addItem(updatedMarker)
                Timber.d("Item updated: $updated")
            }
            updatedMarker
        }
        clusterManager.cluster()
        return listener(clusterItem.copy(isSelected = selectedMarker != null))
    }

    /**
     * Replaces the map click handler from initialize. A tap first turns the selected cluster item
     * back to unselected, then forwards the position.
     */
    override fun setOnMapClickListener(listener: (LatLng) -> Boolean) {
        this.listener = listener
        googleMap.setOnMapClickListener(null)
        googleMap.setOnMapClickListener {
            selectedMarker?.let {
                clusterManager.updateItem(it.copy(isSelected = false))
                clusterManager.cluster()
                selectedMarker = null
            }
            listener(it)
        }
    }

    /**
     * Clears selectedMarker at once. The swap of the cluster item for an unselected copy happens
     * later on the main dispatcher.
     */
    override fun resetMarkerSelection() {
        selectedMarker?.let {
            coroutineScope.launch(Dispatchers.main) {
                clusterManager.removeItem(it)
                clusterManager.addItem(it.copy(isSelected = false))
                clusterManager.cluster()
            }
            selectedMarker = null
        }
    }

    /**
     * Empties both collections and all cluster items, and drops the selection.
     */
    override fun clearAllMarkers() {
        defaultCollection.clear()
        customCollection.clear()
        clusterManager.clearItems()
        selectedMarker = null
    }

    /**
     * Only the custom collection is emptied; cluster items and selectedMarker are untouched.
     */
    override fun clearCustomMarkers() {
        customCollection.clear()
    }

    override fun onScooterIconChanged(scooterMarkerIconResId: Int) {
        scooterMarkerIconRes = scooterMarkerIconResId
    }

    override fun renderAsCluster(shouldRenderAsCluster: Boolean) {
        clusterRenderer.renderAsCluster(shouldRenderAsCluster)
    }

    /**
     * Forwards to the cluster manager so clusters are recomputed for the new camera position.
     */
    override fun onCameraIdle() {
        clusterManager.onCameraIdle()
    }

    /**
     * Returns the first marker in the matching collection with the same id, or null when none
     * exists.
     */
    private suspend fun findMarkerById(atherMarker: AtherMarkerOptions): Marker? {
        return withContext(Dispatchers.main) {
            findMarkerMutex.withLock {
                val collection = findMarkerCollection(atherMarker)
                return@withContext runBlocking {
                    collection.markers.find {
                        it.toAtherMarkerOptions().id == atherMarker.id
                    }
                }
            }
        }
    }

    /**
     * Charger icons take priority, so a charger with a customIcon still goes to the cluster
     * manager. For example, a Pin with a customIcon set goes to customCollection, and a plain Pin
     * goes to defaultCollection.
     */
    fun findMarkerCollection(marker: AtherMarkerOptions): MarkerManager.Collection =
        when {
            chargerIcons.contains(marker.icon) -> {
                clusterManager.markerCollection
            }

            marker.customIcon != null || marker.icon is AtherMarkerIcon.ChargerSuggested -> {
                customCollection
            }

            else -> {
                defaultCollection
            }
        }

    /**
     * Looks the marker up again by id and applies the options to it. Does nothing when no marker
     * with that id exists.
     */
    private suspend fun updateMarker(atherMarkerOptions: AtherMarkerOptions) {
        withContext(Dispatchers.main) {
            findMarkerById(atherMarkerOptions)?.let {
                atherMarkerOptions.updateMarker(it, context)
            }
        }
    }
}
