/*
 * Toggles a charger's saved-place status when its card's favorite button is tapped. An unsaved
 * charger is added and a saved one is removed, each with matching haptic feedback. The outcome is
 * logged as an analytics event with the charger name and the new saved state.
 */
package com.midetia.scooternavigation.ui.tripplanner

import android.view.HapticFeedbackConstants
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.helpers.AtherGridManager

internal suspend fun TripPlannerViewModel.onChargerFavoriteClick(
    selectedCharger: Pair<AtherMapDirections, LocationsData>?
) {
    // With no selected charger nothing runs, not even the analytics log.
    if (selectedCharger == null) return
    val params = hashMapOf<String, Any?>()
    params["name"] = selectedCharger.second.locationName
    val chargerPlace = AtherGridManager.createPlaceFromCharger(selectedCharger)
    val isSavedPlace =
        savedPlaceManager.isSavedPlace(chargerPlace.latLng!!)

    if (!isSavedPlace){
        savedPlaceManager.updateSavedPlace(chargerPlace)
        params["is_saved_place"] = true
        setEffect { TripPlannerContract.Effect.Vibrate(HapticFeedbackConstants.TOGGLE_ON) }
    } else {
        savedPlaceManager.removeSavedPlace(chargerPlace.latLng!!)
        setEffect { TripPlannerContract.Effect.Vibrate(HapticFeedbackConstants.TOGGLE_OFF) }
        params["is_saved_place"] = false
    }
    logAnalyticEvent(eventName = "map_charger_card_favorite_clicked", customParam = params)
}
