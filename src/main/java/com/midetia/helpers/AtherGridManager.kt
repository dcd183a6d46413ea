/*
 * Turns a charger location, paired with optional route directions to it, into a charger-type
 * Place. It does this through a companion function, so no instance is needed.
 */
package com.midetia.helpers

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.utils.getLatLng
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.midetia.cosmopolitan.gridcore.models.LocationsData

import javax.inject.Inject

class AtherGridManager @Inject constructor(
    private val sessionManager: SessionManager,
    private val scooterRepo: ScooterRepo
) {

    companion object {
        fun createPlaceFromCharger(chargerPair: Pair<AtherMapDirections?, LocationsData>): Place {
            return Place(
                id = chargerPair.second.locationUUID,
                name = chargerPair.second.locationName,
                address = chargerPair.second.locationAddress,
                latLng = chargerPair.second.getLatLng(),
                type = PlaceType.CHARGER,
                duration = chargerPair.first?.formattedDuration ?: "",
                distance = chargerPair.first?.formattedDistance ?: ""
            )
        }
    }

}
