/*
 * Serializable trip stop with a display name, coordinates and optional distance, duration and
 * charger details; only name and latLng have no default.
 */
package com.obbetia.common.datastore.models

import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The LatLng field is marked Contextual, so its serializer must come from the SerializersModule in
 * use.
 */
@Serializable
data class TripLocation(
    val name: String,
    val address: String = "",
    val distance:String = "",
    val duration:String = "",
    val isCharger: Boolean = false,
    val chargerData:LocationsV2Item? =null,
    @Contextual val latLng: LatLng,
    val tag:Char? = null,
)
