/*
 * Bridges app marker data between the evtetro map SDK and Google Maps, and also holds route-text,
 * colour, scooter-icon and geometry helpers. It registers marker icon bitmaps on an SDK Style and
 * turns AtherMarkerOptions into SymbolOptions or Google MarkerOptions and back again. Icon images
 * are keyed by the string form of a drawable resource id or by a custom icon's key, so the key a
 * symbol names in toSymbolOption or updateSymbol must match an image registered on the style.
 * Options round-trip as JSON: Gson into a Symbol's data and kotlinx json into a Marker's snippet,
 * and each reverse function reads back only its own format. Google marker bitmaps pass through one
 * shared LRU cache keyed the same way as the style images.
 */
package com.obbetia.maps.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.TimeUtils
import com.obbetia.common.utils.json
import com.obbetia.common.utils.toBitmap
import com.obbetia.common.utils.toBitmapDescriptor
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.R
import com.obbetia.maps.models.AtherMarkerOptions
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.evtetro.sdk.maps.Style
import com.evtetro.sdk.maps.geometry.LatLng
import com.evtetro.sdk.plugin.annotation.Symbol
import com.evtetro.sdk.plugin.annotation.SymbolOptions
import kotlin.math.floor
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import timber.log.Timber
import unnamed.CustomMarkerIcon

/**
 * One Gson instance is used by toSymbolOption, updateSymbol and Symbol.toAtherMarkerOptions, so
 * symbol data is written and read with the same default settings.
 */
private val gson: Gson by lazy { Gson() }

/**
 * Every getBitmap call shares this cache, and entries are keyed by icon key rather than by marker,
 * so all markers using one key get the first bitmap stored for it. androidx LruCache counts each
 * entry as 1 unless sizeOf is overridden, so this limit is a count of entries.
 */
private val bitmapCache: LruCache<String, Bitmap> by lazy { LruCache(5 * 1024 * 1024) }

/**
 * Hands the combined default-and-selected map to the style first, then the selected-only map. Keys
 * are resource id strings, which is what toSymbolOption names when no custom icon is set.
 */
fun Style.addAtherMarkers(context: Context) {
    val markerMap = getAtherMarkers(context)

    Timber.d("Evtetro Charger Marker $markerMap")

    addImagesAsync(markerMap)

    val activeMarkerMap = getAtherActiveMarkers(context)

    addImagesAsync(activeMarkerMap)
}

/**
 * The image is registered under markerIcon.toString() rather than under the resource id string, so
 * a symbol must name that key to use it.
 */
fun Style.addImage(context: Context, markerIcon: AtherMarkerIcon) {
    val bitmap = markerIcon.defaultResId.toBitmap(context)
    addImage(markerIcon.toString(), bitmap)
}

fun Style.addImageAsync(context: Context, markerIcon: AtherMarkerIcon) {
    val bitmap = markerIcon.defaultResId.toBitmap(context)
    addImageAsync(markerIcon.toString(), bitmap)
}

/**
 * Only sealed subclasses that are objects contribute. Each gives up to two entries keyed by
 * resource id string, and a drawable that cannot be loaded is skipped. If default and selected ids
 * are equal, toMap keeps the later pair. Any exception during reflection or decoding returns an
 * empty map rather than a partial one.
 */
fun getAtherMarkers(context: Context): HashMap<String, Bitmap> =
    runCatching {
        val markerMap = AtherMarkerIcon::class.sealedSubclasses.flatMap { markerIcon ->
            val markerIconInstance = markerIcon.objectInstance
            markerIconInstance?.let { marker ->
                listOfNotNull(
                    ContextCompat.getDrawable(context, marker.defaultResId)?.toBitmap()
                        ?.let { bitmap -> marker.defaultResId.toString() to bitmap },
                    ContextCompat.getDrawable(context, marker.selectedResId)?.toBitmap()
                        ?.let { bitmap -> marker.selectedResId.toString() to bitmap }
                )
            } ?: emptyList()
        }.toMap()
        HashMap(markerMap)
    }.getOrElse { HashMap() }


/**
 * Works like getAtherMarkers but collects only selected drawables; any failure also yields an
 * empty map.
 */
fun getAtherActiveMarkers(context: Context): HashMap<String, Bitmap> =
    runCatching {
        AtherMarkerIcon::class.sealedSubclasses
            .mapNotNull { markerIcon ->
                val markerIconInstance = markerIcon.objectInstance
                markerIconInstance?.let { marker ->
                    ContextCompat.getDrawable(context, marker.selectedResId)?.toBitmap()?.let { bitmap ->
                        marker.selectedResId.toString() to bitmap
                    }
                }
            }.toMap(HashMap<String, Bitmap>())
    }.getOrElse { HashMap() }

/**
 * Whole kilometres print with no decimals and others with one, using the default locale: 5000
 * gives "5 km", 5340 gives "5.3 km", and 999.96 is not whole, so it rounds to "1.0 km".
 */
fun getFormattedDistanceForRoute(meters: Double): String {
    return if (meters / 1000 - floor(meters / 1000) == 0.0) {
        "${String.format("%.0f", meters / 1000)} km"
    } else {
        "${String.format("%.1f", meters / 1000)} km"
    }
}

/**
 * Only durations strictly above an hour show hours, with both parts truncated: 5400 gives "1 hours
 * 30 mins", exactly 3600 gives "60 mins", and 59 gives "0 mins".
 */
fun getFormattedTimeForRoute(seconds: Double): String {
    val min = 60
    val hour = 3600
    return if (seconds > hour) "${(seconds / hour).toInt()} hours ${((seconds % hour) / min).toInt()} mins"
    else "${(seconds/min).toInt()} mins"
}

/**
 * Only latitude and longitude are copied, in either direction.
 */
fun LatLng.toGmapLatLng(): com.google.android.gms.maps.model.LatLng = com.google.android.gms.maps.model.LatLng(this.latitude, this.longitude)

fun com.google.android.gms.maps.model.LatLng.toMMILatLng(): LatLng = LatLng(this.latitude, this.longitude)

/**
 * locationUUID serves as both id and title, extra carries the status name, and the icon comes from
 * getGridMarker.
 */
fun LocationsData.toAtherMarkerOptions(isSelected: Boolean = false): AtherMarkerOptions {
    return AtherMarkerOptions(
        latLng = this.latLng,
        icon = getGridMarker(this.pointsStatus),
        id = this.locationUUID,
        extra = this.pointsStatus.name,
        isSelected = isSelected,
        mTitle = this.locationUUID
    )
}

val LocationsData.latLng: com.google.android.gms.maps.model.LatLng
    get() = com.google.android.gms.maps.model.LatLng(this.latitude, this.longitude)

/**
 * The property getter, this extension and the plain function below would all compile to
 * getLatLng(LocationsData) on the JVM. The JvmName annotations give them distinct names so they
 * don't clash.
 */
@JvmName("locationLatLng")
fun LocationsData.getLatLng(): com.google.android.gms.maps.model.LatLng = latLng

@JvmName("latLngOf")
fun getLatLng(locationsData: LocationsData): com.google.android.gms.maps.model.LatLng = locationsData.latLng


/**
 * With a custom icon, its key or selectedKey names the style image; otherwise the default or
 * selected resource id string does. The whole options object is stored as a Gson tree so
 * Symbol.toAtherMarkerOptions can rebuild it. Selected symbols sort one above their icon's zIndex:
 * an icon at 3 sorts at 4 when selected. A custom icon's zIndex takes precedence over the icon's.
 */
fun AtherMarkerOptions.toSymbolOption(): SymbolOptions {
    val icon = if (this.customIcon != null) {
        if (isSelected) this.customIcon?.selectedKey else this.customIcon?.key
    } else {
        (if (isSelected) this.icon.selectedResId else this.icon.defaultResId).toString()
    }
    val data = gson.toJsonTree(this)
    val zIndex = if (isSelected) {
        this.customIcon?.zIndex?.plus(1) ?: this.icon.zIndex.plus(1)
    } else {
        this.customIcon?.zIndex ?: this.icon.zIndex
    }
    return SymbolOptions().apply {
        this.position(this@toSymbolOption.latLng.toMMILatLng())
        this.data(data)
        this.iconRotate(this@toSymbolOption.bearing)
        this.icon(icon)
        this.symbolSortKey(zIndex)
    }
}

private fun AtherMarkerOptions.getBitmapDescriptor(context: Context): BitmapDescriptor =
    getBitmap(context).toBitmapDescriptor()

/**
 * The lookup key follows the same custom-or-resource rule as the style image keys. On a miss, the
 * custom icon's prepared bitmap is used, or else the resource is decoded, and the result is
 * stored. The debug log runs on hits as well as misses.
 */
private fun AtherMarkerOptions.getBitmap(context: Context): Bitmap {
    val cacheKey = this.customIcon?.let { if (isSelected) it.selectedKey else it.key }
        ?: if (isSelected) this.icon.selectedResId.toString() else this.icon.defaultResId.toString()

    var bitmap = bitmapCache.get(cacheKey)
    if (bitmap == null) {
        bitmap = this.customIcon?.let {
            if (isSelected) it.selectedIcon else it.defaultIcon
        } ?: (if (isSelected) this.icon.selectedResId else this.icon.defaultResId).toBitmap(context)
        bitmapCache.put(cacheKey, bitmap!!)
    }
    Timber.d("Bitmap generated for key: $cacheKey")
    return bitmap!!
}

/**
 * The snippet holds the kotlinx json encoding that Marker.toAtherMarkerOptions decodes. A 0.5/0.5
 * anchor centres the icon on the position, so the bearing rotates it about that point.
 */
fun AtherMarkerOptions.toMarkerOptions(context: Context): MarkerOptions {
    val zIndex = if (isSelected) customIcon?.zIndex?.plus(1) ?: icon.zIndex.plus(1) else customIcon?.zIndex ?: icon.zIndex

    val serialized = json.encodeToString(this)
    val bitmapDescriptor = this.getBitmapDescriptor(context)
    return MarkerOptions().apply {
        position(this@toMarkerOptions.latLng)
        title(this@toMarkerOptions.mTitle)
        rotation(this@toMarkerOptions.bearing)
        anchor(0.5f, 0.5f)
        snippet(serialized)
        zIndex(zIndex)
        icon(bitmapDescriptor)
    }
}

/**
 * Applies the same fields as toMarkerOptions to an existing marker in place and returns that
 * marker. The tag is set to the marker's own id.
 */
fun AtherMarkerOptions.updateMarker(marker: Marker, context: Context): Marker {
    val zIndex = if (isSelected) customIcon?.zIndex?.plus(1) ?: icon.zIndex.plus(1) else customIcon?.zIndex ?: icon.zIndex
    val serialized = json.encodeToString(this)
    val bitmapDescriptor = this.getBitmapDescriptor(context)
    Timber.d("Updating marker with id: $id, title: $mTitle, icon: $bitmapDescriptor")
    return marker.apply {
        position = this@updateMarker.latLng
        title = this@updateMarker.mTitle
        tag = marker.id
        rotation = this@updateMarker.bearing
        setAnchor(0.5f, 0.5f)
        snippet = serialized
        setZIndex(zIndex)
        setIcon(bitmapDescriptor)
    }
}

/**
 * Uses the same key, data and sort-key rules as toSymbolOption, but mutates the given symbol
 * instead of building options.
 */
fun AtherMarkerOptions.updateSymbol(symbol: Symbol): Symbol {
    val icon = if (this.customIcon != null) {
        if (isSelected) this.customIcon?.selectedKey else this.customIcon?.key
    } else {
        (if (isSelected) this.icon.selectedResId else this.icon.defaultResId).toString()
    }
    val data = gson.toJsonTree(this)
    val zIndex = if (isSelected) {
        this.customIcon?.zIndex?.plus(1) ?: this.icon.zIndex.plus(1)
    } else {
        this.customIcon?.zIndex ?: this.icon.zIndex
    }
    return symbol.apply {
        this.position = this@updateSymbol.latLng.toMMILatLng()
        this.data = data
        this.iconRotate = this@updateSymbol.bearing
        this.iconImage = icon
        this.symbolSortKey = zIndex
        this.position = this@updateSymbol.latLng.toMMILatLng()
    }
}

/**
 * Only id, extra, selection and icons come from the snippet; position and title are read from the
 * live marker. bearing is not passed, so the constructor default applies. A null snippet (through
 * !!) or malformed JSON is logged and yields options carrying only the position.
 */
fun Marker.toAtherMarkerOptions(): AtherMarkerOptions {
    return try {
        json.decodeFromString<AtherMarkerOptions>(this.snippet!!).let { options ->
            AtherMarkerOptions(
                latLng = this@toAtherMarkerOptions.position,
                id = options.id,
                extra = options.extra,
                isSelected = options.isSelected,
                icon = options.icon,
                customIcon = options.customIcon,
                mTitle = this@toAtherMarkerOptions.title ?: ""
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
        AtherMarkerOptions(
            latLng = this@toAtherMarkerOptions.position.let {
                com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
            }
        )
    }

}

/**
 * Gson parsing runs under Dispatchers.io and construction under Dispatchers.main. position!!
 * throws if the symbol has no position, and the title is always empty.
 */
suspend fun Symbol.toAtherMarkerOptions(): AtherMarkerOptions {
    val marker = withContext(Dispatchers.io) {
        gson.fromJson(this@toAtherMarkerOptions.data, AtherMarkerOptions::class.java)
    }
    return withContext(Dispatchers.main) {
        AtherMarkerOptions(
            latLng = this@toAtherMarkerOptions.position!!.toGmapLatLng(),
            id = marker.id,
            extra = marker.extra,
            isSelected = marker.isSelected,
            icon = marker.icon,
            customIcon = marker.customIcon,
            mTitle = ""
        )
    }
}

/**
 * CLOSED and every status not listed both map to the maintenance icon.
 */
fun getGridMarker(pointStatus: PointStatus): AtherMarkerIcon = when (pointStatus) {
    PointStatus.AVAILABLE -> AtherMarkerIcon.ChargerAvailable
    PointStatus.IN_USE -> AtherMarkerIcon.ChargerInUse
    PointStatus.CLOSED -> AtherMarkerIcon.ChargerInMaintenance
    else -> AtherMarkerIcon.ChargerInMaintenance
}

/**
 * Color.parseColor throws on text it cannot parse, so "#FF0000" yields red while "not-a-color" is
 * logged and yields Color.WHITE.
 */
fun String.toIntColor() = try {
    Color.parseColor(this)
} catch (e: Exception) {
    Timber.e(e)
    Color.WHITE
}

@DrawableRes
fun getScooterMarkerIcon(colour: String, vehicleState: String, lastSyncedTime: Long): Int {
    val areReferencesOutOfSync = TimeUtils.isTimeGreaterThanHours(4, pastTimeInMillis = lastSyncedTime)

    return if (areReferencesOutOfSync) {
        R.drawable.marker_scooter_out_of_sync_64
    } else {
        R.drawable.marker_scooter_default_64
    }

}

/**
 * Codes must match exactly, including case; any code not listed falls back to the default 64
 * marker.
 */
@DrawableRes
fun getScooterIconLarge(colour: String): Int = when (colour) {
    "S450XMG", "S450X3MG" -> R.drawable.marker_scooter_green_large
    "S450X3TR", "S450X4HRTR", "S450X4LRTR" -> R.drawable.marker_scooter_red_large
    "S450XGY", "S450S1LRGY", "S450X4HRGY", "S450X4LRGY", "S450X3GY" -> R.drawable.marker_scooter_grey_large
    "S450X3SG", "S450S1LRSG", "S450X4HRSG", "S450X4LRSG" -> R.drawable.marker_scooter_salt_green_large
    "S450X3LG", "S450X4HRLG", "S450X4LRLG" -> R.drawable.marker_scooter_lunar_grey_large
    "S450XCE" -> R.drawable.marker_scooter_series1_large
    "S450X3CB", "S450S1LRCB", "S450X4HRCB", "S450X4LRCB" -> R.drawable.marker_scooter_black_large
    "S450G15", "S450XWE", "S450G1", "S450X3WE", "S450S1LRWE", "S450X4HRWE", "S450X4LRWE" -> R.drawable.marker_scooter_white_large
    else -> R.drawable.marker_scooter_default_64
}

fun CircularBounds.toLatLngBounds(): LatLngBounds {
    val radiusInMeters = this.radius
    val center = this.center

    return getLatLngBounds(center, radiusInMeters)
}

/**
 * The builder returns the smallest box containing the four compass points, so the box spans twice
 * the radius each way. For 1000 m at the equator that is about 0.009 degrees on each side. A
 * radius of 0 puts all four points on the center, giving zero-area bounds.
 */
fun getLatLngBounds(
    center: com.google.android.gms.maps.model.LatLng,
    radiusInMeters: Double,
): LatLngBounds {
    // Create a LatLngBounds builder to calculate the bounds of the square
    val builder = LatLngBounds.Builder()

    // Calculate the points at the given radius to the north, east, south and west of the center
    // 0 degrees represents North in the map coordinate system
    val topLeft = SphericalUtil.computeOffset(center, radiusInMeters, 0.0)

    // 90 degrees represents East in the map coordinate system
    val topRight = SphericalUtil.computeOffset(center, radiusInMeters, 90.0)

    // 180 degrees represents South in the map coordinate system
    val bottomRight = SphericalUtil.computeOffset(center, radiusInMeters, 180.0)

    // 270 degrees represents West in the map coordinate system
    val bottomLeft = SphericalUtil.computeOffset(center, radiusInMeters, 270.0)

    // Add the points to the builder
    builder.include(topLeft)
    builder.include(topRight)
    builder.include(bottomRight)
    builder.include(bottomLeft)

    // Build the LatLngBounds
    return builder.build()
}

/**
 * The straight diagonal distance in km is scaled by earthCircumference and multiplied by
 * earthArea. A 40,030.17 m diagonal gives a ratio of 0.001 and a result of about 127,516.
 */
fun calculateVisibleAreaInSquareKm(
    southWest: com.google.android.gms.maps.model.LatLng,
    northEast: com.google.android.gms.maps.model.LatLng,
): Double {
    val distance = SphericalUtil.computeDistanceBetween(southWest, northEast)
    val earthCircumference = 40_030.173592041145 // Approximate Earth circumference, in km
    val earthArea = 1.2751611797744706E8
    return (distance / 1_000 / earthCircumference) * earthArea
}

/**
 * Returns calculateRadiusInKm of farRight and nearLeft, which is half their great-circle distance
 * in km. A 10 km diagonal gives 5.0.
 */
fun calculateVisibleAreaInSquareKm(
   visibleRegion: VisibleRegion,
): Double {
    val topRightCorner = visibleRegion.farRight
    val topLeftCorner = visibleRegion.nearLeft
    return calculateRadiusInKm(topRightCorner, topLeftCorner)
}

/**
 * Same as the Google overload, after converting the evtetro region's two corners.
 */
fun calculateVisibleAreaInSquareKm(
    visibleRegion: com.evtetro.sdk.maps.geometry.VisibleRegion,
): Double {
    return calculateRadiusInKm(visibleRegion.farRight.toGmapLatLng(), visibleRegion.nearLeft.toGmapLatLng())
}

/**
 * The distance is in metres, so 3,000 m between the points gives 1.5.
 */
fun calculateRadiusInKm(
   point1: com.google.android.gms.maps.model.LatLng,
   point2: com.google.android.gms.maps.model.LatLng,
): Double {
    val distance = point1.displacementTo(point2)
    return (distance / 1_000) / 2
}

/**
 * Great-circle distance in metres, computed by SphericalUtil.
 */
fun com.google.android.gms.maps.model.LatLng.displacementTo(other: com.google.android.gms.maps.model.LatLng) = SphericalUtil.computeDistanceBetween(this, other)


/**
 * All four corners are included, and the builder returns the smallest box containing them.
 */
fun com.evtetro.sdk.maps.geometry.LatLngBounds.toGMapLatLngBounds(): LatLngBounds {
    return LatLngBounds.builder().apply {
        include(northEast.toGmapLatLng())
        include(southWest.toGmapLatLng())
        include(southEast.toGmapLatLng())
        include(northWest.toGmapLatLng())
    }.build()
}
