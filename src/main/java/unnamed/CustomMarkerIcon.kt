package unnamed

import android.graphics.Bitmap
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A marker drawn from app-made bitmaps instead of a drawable: [defaultIcon] normally and
 * [selectedIcon] when selected, registered with the map under [key] / [selectedKey]. The bitmaps are
 * JVM-transient: the marker JSON that Gson writes on a map symbol (toSymbolOption) carries only the keys.
 */
@Serializable
data class CustomMarkerIcon(
    @Contextual @Transient val defaultIcon: Bitmap,
    @Contextual @Transient val selectedIcon: Bitmap = defaultIcon,
    val key: String,
    val selectedKey: String = "${key}_selected",
    val zIndex: Float = 0f,
) {
    /** A marker with a highlighted look when selected, keyed by its id. */
    constructor(markerIcon: Bitmap, highlightedMarkerIcon: Bitmap, markerId: String) :
        this(defaultIcon = markerIcon, selectedIcon = highlightedMarkerIcon, key = markerId)

    /** A marker that looks the same selected or not. */
    constructor(iconBitmap: Bitmap, zIndex: Float, iconKey: String) :
        this(defaultIcon = iconBitmap, key = iconKey, zIndex = zIndex)
}
