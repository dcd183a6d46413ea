package com.midetia.scooternavigation.ui.search

import android.view.HapticFeedbackConstants
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.helpers.AtherGridManager

import kotlin.Pair

/**
 * This function will be responsible for handling all the charger card events.
 */
public suspend fun SearchViewModel.handleChargerCardEvents(
    selectedCharger: Pair<AtherMapDirections, LocationsData>?
) {
    // Do nothing if selectedCharger is not valid
    selectedCharger ?: return

    // Entity for analytics
    val analyticsEntity = hashMapOf<String, Any?>("name" to selectedCharger.second.locationName)

    // Place for charger
    val place = AtherGridManager.createPlaceFromCharger(selectedCharger)
    // Is this charger already a saved place or not
    when (savedPlaceManager.isSavedPlace(place.latLng!!)) {
        // This is not a favorite and needs to save
        false -> {
            // Add this place to the saved place
            savedPlaceManager.updateSavedPlace(place)
            // Add this to analytics entity
            analyticsEntity["is_saved_place"] = true
            // The two branches use different vibration types, TOGGLE_ON for saving and TOGGLE_OFF for removing,
            // so the user can feel which action took place.
            setEffect {
                SearchContract.Effect.Vibrate(HapticFeedbackConstants.TOGGLE_ON)
            }
            // Log the analytics for it
            logAnalyticEvent("map_charger_card_favorite_clicked", customParam = analyticsEntity)
        }
        // This is a favorite and needs to be removed
        else -> {
            // Remove this place from the saved place
            savedPlaceManager.removeSavedPlace(place.latLng!!)
            // The place is removed by its coordinates, so any saved place at the same latLng is
            // cleared, not just one created from this charger.
            setEffect {
                SearchContract.Effect.Vibrate(HapticFeedbackConstants.TOGGLE_OFF)
            }
            // Add this to analytics entity
            analyticsEntity["is_saved_place"] = false
            // Log the analytics for it
            logAnalyticEvent("map_charger_card_favorite_clicked", customParam = analyticsEntity)
        }
    }
}
