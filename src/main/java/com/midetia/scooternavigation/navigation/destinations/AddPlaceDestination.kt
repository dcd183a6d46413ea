/*
 * Connects the add-place screen to its view model. It reads the current view state and the effect
 * stream, forwards screen events to the model's setEvent, and turns each navigation effect into a
 * call of showSearchLocation.
 */
package com.midetia.scooternavigation.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.midetia.scooternavigation.ui.savedplace.AddPlaceContract
import com.midetia.scooternavigation.ui.savedplace.AddPlaceViewModel
import com.midetia.scooternavigation.ui.savedplace.composables.AddPlaceScreen

@Composable
fun AddPlaceDestination(
    model: AddPlaceViewModel = hiltViewModel(),
    savedPlaceType: SavedPlaceType,
    savedPlaceAction: SavedPlaceActionType,
    savedPlaceKey: String,
    showSearchLocation: (Boolean) -> Unit,
) {
    val viewState = model.viewState.value
    val effect = model.effect
    // Remembering this keyed on model keeps the same function reference across recompositions, so
    // the screen doesn't receive a new lambda each time.
    val onEvent: (event: AddPlaceContract.Event) -> Unit = remember(model) { model::setEvent }
    // Back and OnSaveCompleted both pass false and only OpenAddPlace passes true. The lambda is
    // rebuilt only when showSearchLocation changes.
    val onNavigationRequested = remember(showSearchLocation) {
        { navigationEffect: AddPlaceContract.Effect.Navigation ->
            when(navigationEffect){
                is AddPlaceContract.Effect.Navigation.Back -> showSearchLocation(false)
                is AddPlaceContract.Effect.Navigation.OpenAddPlace -> showSearchLocation(true)
                is AddPlaceContract.Effect.Navigation.OnSaveCompleted -> showSearchLocation(false)
            }
        }
    }

    AddPlaceScreen(
        viewState,
        savedPlaceType,
        savedPlaceAction,
        savedPlaceKey,
        effect,
        onNavigationRequested,
        onEvent,
    )
}
