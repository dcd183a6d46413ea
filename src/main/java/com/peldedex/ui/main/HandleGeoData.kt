/*
 * Saves a one-stop trip for the selected scooter from a named point, then opens the
 * shared-location flow. MainActivity calls it through handleGeoDataSuspend once the name is known.
 */
package com.peldedex.ui.main

import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.isMMIScooter
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.withContext

private suspend fun MainActivity.handleGeoData(name: String, googleMapsLocation: LatLng) {
    sessionManager.createTrip(
        sessionManager.userSession.selectedScooterId, listOf(
            TripLocation(
                name = name,
                latLng = googleMapsLocation
            )
        )
    )
    val isMMI = sessionManager.userSession.selectedScooter.isMMIScooter()
    // The trip is saved first, and shareLocationThroughOthers starts navigation, so that call runs
    // on the main dispatcher.
    withContext(Dispatchers.main) {
        shareLocationThroughOthers(isMMI)
    }
}

/**
 * Entry used by MainActivity once the address line for the shared point is known.
 */
internal suspend fun handleGeoDataSuspend(activity: MainActivity, name: String, googleMapsLocation: LatLng) =
    activity.handleGeoData(name, googleMapsLocation)
