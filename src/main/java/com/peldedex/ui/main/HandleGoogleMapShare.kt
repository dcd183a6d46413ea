/*
 * Turns a location shared as text from a maps app into a trip for the selected scooter, then opens
 * the matching shared-location screen. A URL is pulled from the text, expanded through
 * MapUrlExpander and parsed into a place id and coordinates. Coordinates are used when present;
 * otherwise the place id is looked up with mapApiKey. A null at any step ends the chain with no
 * effect.
 */
package com.peldedex.ui.main

import android.content.Intent
import android.net.Uri
import com.peldedex.R
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.utils.extractUrl
import com.obbetia.common.utils.isMMIScooter
import com.obbetia.common.utils.parseMapUrl
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.utils.MapUrlExpander
import com.google.android.gms.maps.model.LatLng

private suspend fun MainActivity.handleGoogleMapShare(intent: Intent) {
    // The name falls back from a non-blank title, to a non-blank subject, to the shared_location
    // string.
    val name = intent.getStringExtra(Intent.EXTRA_TITLE)
        ?.takeUnless(String::isNullOrBlank)
        ?: intent.getStringExtra(Intent.EXTRA_SUBJECT)
            ?.takeUnless(String::isNullOrBlank)
            ?: getString(R.string.shared_location)
    intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
        it.extractUrl()
    }?.let {
        MapUrlExpander.expandUrl(it)
    }?.let {
        parseMapUrl(it)
    }?.let { pair ->
        val tripLocations = mutableListOf<TripLocation>()
        // Pair (any, coordinates) uses the coordinates and ignores the id. Pair (placeId, null)
        // takes lat and lng from the details lookup. Pair (null, null) leaves the list empty, so
        // nothing further happens.
        pair.second?.let { location ->
            tripLocations.add(
                TripLocation(
                    name = name,
                    latLng = location
                )
            )
        } ?: pair.first?.let { placeId ->
            MapUrlExpander.getPlaceDetails(
                placeId, mapApiKey
            )?.result?.let { result ->
                val location = result.geometry.location
                // A failed or empty details lookup returns from the whole function, so no trip is
                // created.
                tripLocations.add(
                    TripLocation(
                        name = name,
                        latLng = LatLng(location.lat, location.lng)
                    )
                )
            } ?: return
        }
        sessionManager.userSession.selectedScooter.isMMIScooter() to tripLocations
    }?.let { (isMMI, tripLocations) ->
        if (tripLocations.isNotEmpty()) {
            sessionManager.createTrip(sessionManager.userSession.selectedScooterId, tripLocations)
            logAnalyticEvent(eventName = "location_shared_through_maps")
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    if (isMMI) "https://app.scooter-maker.example/app/home/search/true/MMI_PLACE/NORMAL/SHARED_LOCATION"
                    else "https://app.scooter-maker.example/app/home/trip-planner/false/NORMAL/0/SHARED_LOCATION"
                )
            ).also {
                it.`package` = packageName
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }.let(::startActivity)
        }
    }
}

/**
 * Entry used by MainActivity, which launches it in its lifecycle scope.
 */
internal suspend fun handleGoogleMapShareSuspend(intent: Intent, activity: MainActivity) =
    activity.handleGoogleMapShare(intent)
