/*
 * Places, updates and removes markers on an Evtetro map through four SymbolManager instances: one
 * for charger icons, one default, one for custom icons, and one for info windows that gets no
 * click handling. initialize must run before any other call, because the managers are lateinit
 * properties. Adding and removing work on the main dispatcher, find existing symbols by the id
 * read back from their options, and push changes with updateSymbolManagerSource. One
 * selectedMarker pair is shared by the add, remove, click and reset paths and records which symbol
 * is drawn as selected.
 */
package com.obbetia.maps.markermanager

import android.content.Context
import androidx.collection.LongSparseArray
import androidx.collection.valueIterator
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.toBitmap
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.R
import com.obbetia.maps.chargerIcons
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.utils.toAtherMarkerOptions
import com.obbetia.maps.utils.toGmapLatLng
import com.obbetia.maps.utils.toSymbolOption
import com.obbetia.maps.utils.updateSymbol
import com.google.android.gms.maps.model.LatLng
import com.evtetro.sdk.maps.MapView
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.Style
import com.evtetro.sdk.plugin.annotation.OnSymbolClickListener
import com.evtetro.sdk.plugin.annotation.Symbol
import com.evtetro.sdk.plugin.annotation.SymbolManager
import com.evtetro.sdk.plugin.annotation.SymbolOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.CustomMarkerIcon

/**
 * setStyle swaps only the style that addImagesToStyle writes images into; the symbol managers keep
 * the style they were given in initialize.
 */
class EvtetroMapMarkerManager(
    private val context: Context,
    private val evtetroMap: EvtetroMap,
    private val mapView: MapView,
    private var style: Style,
    private val coroutineScope: CoroutineScope,
) : AtherMarkerManager, EvtetroMap.OnCameraIdleListener {

    private lateinit var customSymbolManager: SymbolManager
    private lateinit var defaultSymbolManager: SymbolManager
    private lateinit var gridSymbolManager: SymbolManager
    private lateinit var infoWindowManager: SymbolManager

    /**
     * Receives the clicked symbol's position from markerClickListener until
     * setOnMarkerClickListener replaces that handler on the three clickable managers.
     */
    var listener: ((LatLng) -> Boolean)? = null

    /**
     * Holds the highlighted symbol with the options it was last added or clicked with; every
     * selection check compares only the id of the second part.
     */
    private var selectedMarker: Pair<Symbol, AtherMarkerOptions>? = null

    /**
     * Read each time a Scooter image is registered, so a change here shows only on later adds.
     */
    private var scooterMarkerIconRes: Int = R.drawable.marker_scooter_default_64

    private val markerClickListener = OnSymbolClickListener { marker ->
        marker?.position?.let { position ->
            position.toGmapLatLng()?.let { latLng ->
                listener?.invoke(latLng)
            }
        }
        // The click is reported as consumed even when no listener is set or the position cannot be
        // converted.
        true
    }

    /**
     * Overlap is allowed on every manager so stacked icons stay visible; infoWindowManager is left
     * without the shared click listener.
     */
    override fun initialize() {
        gridSymbolManager = SymbolManager(mapView, evtetroMap, style)
        defaultSymbolManager = SymbolManager(mapView, evtetroMap, style)
        customSymbolManager = SymbolManager(mapView, evtetroMap, style)
        infoWindowManager = SymbolManager(mapView, evtetroMap, style)

        gridSymbolManager.iconAllowOverlap = true

        defaultSymbolManager.iconAllowOverlap = true

        infoWindowManager.iconAllowOverlap = true

        customSymbolManager.iconAllowOverlap = true

        gridSymbolManager.addClickListener(markerClickListener)
        defaultSymbolManager.addClickListener(markerClickListener)
        customSymbolManager.addClickListener(markerClickListener)
    }

    /**
     * An unknown resource id falls back to the Pin icon, markerName becomes the marker id, and
     * zIndex is not used.
     */
    override suspend fun addMarker(
        latLng: LatLng,
        markerResId: Int,
        markerName: String,
        zIndex: Float
    ): AtherMarker {
        val markerData = AtherMarkerOptions(
            latLng = latLng,
            icon = AtherMarkerIcon.findIconByResId(markerResId) ?: AtherMarkerIcon.Pin,
            id = markerName
        )
        return addMarker(markerData)
    }

    /**
     * Images are registered before the symbol is built or updated, so the icon names in its
     * options already exist in the style.
     */
    override suspend fun addMarker(atherMarkerOptions: AtherMarkerOptions): AtherMarker = withContext(Dispatchers.main) {
        val id = atherMarkerOptions.id
        val markerIcon = atherMarkerOptions.icon

        addImagesToStyle(markerIcon, atherMarkerOptions.customIcon)

        // A re-added marker that is currently selected keeps its highlight, because isSelected is
        // copied into the options used to draw it.
        val isSelected = selectedMarker?.second?.id == id

        // Searches the custom, default and grid managers in that order, so only the first symbol
        // with this id is updated in place.
        val existingMarker = findExistingMarker(id)
        if (existingMarker != null) {
            atherMarkerOptions.copy(isSelected = isSelected).updateSymbol(existingMarker)
            updateSymbolManagerSource()

            val atherMarker = AtherMarker(existingMarker)
            // The pair keeps the existing symbol but takes the new options, so later deselection
            // redraws with the new data.
            if (isSelected) selectedMarker = Pair(existingMarker, atherMarkerOptions)
            atherMarker
        } else {
            val symbolOptions: SymbolOptions = atherMarkerOptions.copy(isSelected = isSelected).toSymbolOption()
            val newMarker = atherMarkerOptions.createSymbol(symbolOptions)
            val atherMarker = AtherMarker(newMarker)
            if (isSelected) selectedMarker = Pair(newMarker, atherMarkerOptions)
            Timber.d(newMarker.position.toString())
            atherMarker
        }
    }

    private suspend fun removeExistingMarkersWithSameIcon(markerIcon: AtherMarkerIcon) {
        val exceptionList = listOf(
            AtherMarkerIcon.UserLocation,
            AtherMarkerIcon.DestinationFinal,
            AtherMarkerIcon.DestinationFinalGrid,
            AtherMarkerIcon.Source,
        )
        if (!exceptionList.contains(markerIcon)) return

        val itr = defaultSymbolManager.annotations.valueIterator()
        while (itr.hasNext()) {
            val symbol = itr.next()
            if (symbol.toAtherMarkerOptions().icon == AtherMarkerIcon.UserLocation) {
                defaultSymbolManager.clear(symbol)
            }
        }
    }

    /**
     * customIcon is checked first, so a charger icon with a custom image lands in the default
     * manager; only charger icons without one go to the grid manager.
     */
    private fun AtherMarkerOptions.createSymbol(symbolOptions: SymbolOptions): Symbol {
        val symbol: Symbol
        if (this.customIcon != null) {
            symbol = defaultSymbolManager.create(symbolOptions)
        } else if (chargerIcons.contains(icon)) {
            symbol = addChargerMarker(symbolOptions)
        } else if (icon == AtherMarkerIcon.Scooter) {
            symbol = defaultSymbolManager.create(symbolOptions)
        } else {
            symbol = defaultSymbolManager.create(symbolOptions)
        }
        return symbol
    }

    private fun addChargerMarker(symbolOptions: SymbolOptions): Symbol {
        return gridSymbolManager.create(symbolOptions)
    }

    /**
     * Example: selected id "a" and input ids [a, b, c] give the partition [a] and [b, c]; "a" is
     * redrawn selected in place, while "b" and "c" are removed by id and created again. Any
     * throwable is logged and an empty list is returned, leaving earlier changes in place.
     */
    override suspend fun addMarkers(markerData: List<AtherMarkerOptions>): List<AtherMarker> = withContext(Dispatchers.main) {
        try {
            val splitList = markerData.partition { it.id == selectedMarker?.second?.id }

            selectedMarker?.let { (marker, _) ->
                splitList.first.firstOrNull()?.let {
                    val option = it.copy(isSelected = true)
                    option.updateSymbol(marker)
                }
            }
            // The manager is chosen from every entry, including the selected one, even though only
            // the second partition is created.
            val allCustomIcon = markerData.map {
                it.customIcon ?: it.icon
            }

            // Removing by id first means resent markers replace their old symbols instead of
            // stacking on top of them.
            splitList.second.forEach {
                removeMarker(it)
            }

            val symbolOptionsList = splitList.second.map {
                addImagesToStyle(it.icon, it.customIcon)
                it.toSymbolOption()
            }
            // One manager takes the whole batch: all custom icons go to the custom manager, all
            // charger icons to the grid manager, and any mix to the default manager.
            val markers = when {
                allCustomIcon.all { it is CustomMarkerIcon } -> {
                    customSymbolManager.create(symbolOptionsList)
                }
                allCustomIcon.all { it in chargerIcons } -> {
                    gridSymbolManager.create(symbolOptionsList)
                }
                else -> {
                    defaultSymbolManager.create(symbolOptionsList)
                }
            }

            updateSymbolManagerSource()
            // The result holds only the newly created markers, not the selected one updated above.
            markers.map { AtherMarker(it) }
        } catch (e: Throwable) {
            Timber.e(e)
            return@withContext emptyList()
        }

    }

    /**
     * infoWindowManager is not refreshed here.
     */
    private suspend fun updateSymbolManagerSource() = withContext(Dispatchers.main) {
        gridSymbolManager.updateSource()
        defaultSymbolManager.updateSource()
        customSymbolManager.updateSource()
    }

    /**
     * Redraws the selected symbol unselected on coroutineScope but leaves selectedMarker set;
     * callers that want the selection gone must clear it themselves.
     */
    override fun resetMarkerSelection() {
        selectedMarker?.let {
            coroutineScope.launch {
                it.second.copy(isSelected = false).updateSymbol(it.first)
                updateSymbolManagerSource()
            }
        }
    }

    /**
     * Every symbol carrying this id is cleared from all three managers, not just the first match.
     */
    override suspend fun removeMarker(marker: AtherMarkerOptions) {
        withContext(Dispatchers.main) {
            listOf(gridSymbolManager, customSymbolManager, defaultSymbolManager).forEach { symbolManager ->
                val itr = symbolManager.annotations.valueIterator()

                while (itr.hasNext()) {
                    val symbol = itr.next()
                    if (symbol.toAtherMarkerOptions().id == marker.id) {
                        symbolManager.clear(symbol)
                    }
                }
            }

            if (marker.id == selectedMarker?.second?.id) {
                selectedMarker = null
            }
        }
    }

    /**
     * infoWindowManager is not cleared, and any exception is logged rather than thrown.
     */
    override fun clearAllMarkers() {
        try {
            gridSymbolManager.clearAll()
            defaultSymbolManager.clearAll()
            customSymbolManager.clearAll()
            selectedMarker = null
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * selectedMarker is left as is, even if it pointed at a custom symbol.
     */
    override fun clearCustomMarkers() {
        customSymbolManager.clearAll()
    }

    /**
     * Default-manager clicks read the options on the default dispatcher and call the listener on
     * main without touching the selection, while grid and custom clicks toggle the selection
     * through handleMarkerClick. All three handlers report the click as consumed and ignore the
     * listener's result.
     */
    override fun setOnMarkerClickListener(listener: (AtherMarkerOptions) -> Boolean) {
        defaultSymbolManager.apply {
            removeClickListener(markerClickListener)
            addClickListener {
                coroutineScope.launch(Dispatchers.default) {
                    val markerOption = it.toAtherMarkerOptions()
                    withContext(Dispatchers.main) {
                        listener.invoke(markerOption)
                    }
                }
                true

            }
        }
        gridSymbolManager.apply {
            removeClickListener(markerClickListener)
            addClickListener {
                coroutineScope.launch {
                    handleMarkerClick(it, listener)
                }
                true
            }
        }

        customSymbolManager.apply {
            removeClickListener(markerClickListener)
            addClickListener {
                coroutineScope.launch {
                    handleMarkerClick(it, listener)
                }
                true
            }
        }
    }

    /**
     * Example: with A selected, clicking B redraws A unselected, draws B selected, stores B and
     * passes isSelected=true; clicking A again redraws A unselected, clears the selection and
     * passes isSelected=false.
     */
    private suspend fun handleMarkerClick(symbol: Symbol, listener: (AtherMarkerOptions) -> Boolean): Boolean {
        val option = symbol.toAtherMarkerOptions()
        // The previously selected symbol is first drawn unselected.
        if (selectedMarker != null) {
            selectedMarker?.let { withContext(Dispatchers.main) { it.second.copy(isSelected = false).updateSymbol(it.first) } }

        }
        // Clicking the already selected marker clears the selection
        val marker = if (selectedMarker?.second?.id == symbol.toAtherMarkerOptions().id) {
            null
        } else {
            withContext(Dispatchers.main) {
                option.copy(isSelected = true).updateSymbol(symbol)
            }
            Pair(symbol, option)
        }
        selectedMarker = marker
        updateSymbolManagerSource()
        // The options are read again from the symbol after the redraw, and isSelected is
        // overwritten to match whether a selection remains.
        return listener.invoke(symbol.toAtherMarkerOptions().copy(isSelected = selectedMarker != null))

    }

    /**
     * resetMarkerSelection captures the old pair before selectedMarker is nulled, so the launched
     * redraw still unhighlights the previous symbol.
     */
    override fun setOnMapClickListener(listener: (LatLng) -> Boolean) {
        evtetroMap.addOnMapClickListener {
            resetMarkerSelection()
            selectedMarker = null
            listener.invoke(it.toGmapLatLng())
        }
    }

    /**
     * Returns null when no symbol in the three managers carries this id.
     */
    private suspend fun findExistingMarker(markerId: String): Symbol? {
        return listOf(customSymbolManager, defaultSymbolManager, gridSymbolManager).flatMap { symbolManager ->
            symbolManager.annotations.toList()
        }.find { it.toAtherMarkerOptions().id == markerId }
    }

    /**
     * The scooter image is rebuilt from scooterMarkerIconRes on every call and registered under
     * the icon's toString name; a custom icon registers both its default and its selected image
     * under its own keys.
     */
    private fun addImagesToStyle(markerIcon: AtherMarkerIcon, customMarkerIcon: CustomMarkerIcon?) {
        if (markerIcon == AtherMarkerIcon.Scooter) {
            style.addImage(markerIcon.toString(), scooterMarkerIconRes.toBitmap(context))
        }

        customMarkerIcon?.let {
            style.addImage(it.key, it.defaultIcon)
            style.addImage(it.selectedKey, it.selectedIcon)
        }
    }

    /**
     * Only stores the resource, which is applied the next time a Scooter marker is added.
     */
    override fun onScooterIconChanged(scooterMarkerIconResId: Int) {
        scooterMarkerIconRes = scooterMarkerIconResId
    }

    fun setStyle(style: Style) {
        this.style = style
    }

    /**
     * Copies the values in index order into a new list, so the caller can filter them without
     * touching the manager's own array.
     */
    private fun LongSparseArray<Symbol>.toList(): List<Symbol> {
        val list = ArrayList<Symbol>()
        for (i in 0 until size()) {
            list.add(valueAt(i))
        }
        return list
    }

    /**
     * Clustering and camera-idle events are accepted but do nothing.
     */
    override fun renderAsCluster(shouldRenderAsCluster: Boolean) = Unit

    override fun onCameraIdle() = Unit
}
