/*
 * Serializable trip snapshot holding a push time, optional trip data, navigation and a route of
 * map points that is empty by default.
 */
package com.obbetia.common.datastore.models

import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class CachedTrip(
    val pushTime: String,
    val tripData: TripData? = null,
    val navigation: Scooter.Navigation,
    val route: List<
            @Contextual
            LatLng
            > = emptyList()
)
