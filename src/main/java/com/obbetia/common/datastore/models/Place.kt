package com.obbetia.common.datastore.models

import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.utils.SavedPlaceUtil
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A place shown in search, recent and saved lists. [latLng] is what favourites are keyed by.
 */
@Serializable
data class Place(
    val id: String = "",
    val placeId: String = "",
    val name: String = "",
    val title: String = "",
    val shortName: String = "",
    val description: String = "",
    val address: String = "",
    val addressLong: String = "",
    @Contextual val latLng: LatLng? = null,
    val isSaved: Boolean = false,
    val timeStamp: Long = 0L,
    val type: PlaceType = PlaceType.LOCATION,
    val distance: String = "",
    val duration: String = "",
    val distanceInMeters: Int = 0,
) {
    /** Key of this place among the scooter's favourites, from its coordinates. */
    val favKey: String?
        get() = latLng?.let { SavedPlaceUtil.getFavoriteKey(it) }

    fun isFavorite(): Boolean = isSaved
}
