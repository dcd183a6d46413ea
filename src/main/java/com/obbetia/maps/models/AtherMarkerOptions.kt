/*
 * Marker data that kotlinx.serialization can store and that the clustering library reads as a
 * cluster item. The position, title, snippet and z-index come from latLng, mTitle, extra and icon.
 * The default id hashes only latLng, icon, title and extra, so bearing, customIcon and isSelected
 * never change it.
 */
package com.obbetia.maps.models

import com.obbetia.maps.AtherMarkerIcon
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kotlinx.serialization.Serializable
import unnamed.AtherMarkerIconSerializer
import unnamed.CustomMarkerIcon
import unnamed.LatLngSerializer

@Serializable
data class AtherMarkerOptions(
    @Serializable(with = LatLngSerializer::class)
    val latLng: LatLng,
    @Serializable(with = AtherMarkerIconSerializer::class)
    val icon: AtherMarkerIcon = AtherMarkerIcon.Pin,
    val bearing: Float = 0f,
    val customIcon: CustomMarkerIcon? = null,
    val isSelected: Boolean = false,
    val mTitle: String = "",
    val extra: String = "",
    val id: String = generateId(latLng, icon, mTitle, extra),
) : ClusterItem {
    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle() = mTitle

    override fun getSnippet() = extra

    override fun getZIndex(): Float? = icon.zIndex
}

private fun generateId(latLng: LatLng, icon: AtherMarkerIcon, title: String, extra: String): String {
    // Joining the fields without separators makes title "ab" with extra "c" give the same id as
    // title "a" with extra "bc". The result is the decimal form of an Int and may be negative.
    return "${latLng.latitude}${latLng.longitude}${icon.hashCode()}$title$extra".hashCode().toString()
}
