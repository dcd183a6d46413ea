/*
 * Connects the saved-place screen to its view model and maps each of its four navigation effects
 * onto a caller-supplied callback. These cover going back, opening the add/edit place flow,
 * routing to a location and adding a place to a multi-stop trip. State, events and the effect flow
 * pass straight through to SavedPlaceScreen.
 */
package com.midetia.scooternavigation.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceViewModel
import com.midetia.scooternavigation.ui.savedplace.composables.SavedPlaceScreen

@Composable
internal fun SavedPlaceDestination(
    onBackClick: () -> Unit,
    isEditMode: Boolean = false,
    model: SavedPlaceViewModel = hiltViewModel(),
    isSelectable:Boolean?,
    navigateToRoute : (Boolean, LocationType) -> Unit,
    addToRoutes : (key:String)-> Unit,
    showAddEditPlace: (savedPlaceType: SavedPlaceType, savedPlaceAction : SavedPlaceActionType, savedPlaceKey:String, from: AddPlaceNavigation) -> Unit,
    ) {
    val viewState = model.viewState.value
    val onEvent = remember(model) { model::setEvent }
    val effect = model.effect
    // Keyed on all four callbacks, so the lambda is recreated whenever any of them changes and
    // never calls a stale one.
    val navigate = remember(onBackClick, showAddEditPlace, navigateToRoute,addToRoutes) {
        { navigationEffect: SavedPlaceContract.Effect.Navigation ->
            when (navigationEffect) {
                is SavedPlaceContract.Effect.Navigation.Back -> onBackClick()
                is SavedPlaceContract.Effect.Navigation.ShowAddEditPlace -> { showAddEditPlace(navigationEffect.savedPlaceType, navigationEffect.savedPlaceActionType, navigationEffect.key, AddPlaceNavigation.SAVED_PLACE) }
                is SavedPlaceContract.Effect.Navigation.NavigateToRoute -> { navigateToRoute(navigationEffect.isMMI, navigationEffect.locationType) }
                is SavedPlaceContract.Effect.Navigation.AddToMultiStop -> { addToRoutes(navigationEffect.key) }
            }
        }
    }
    // isSelectable, which may be null, is handed through as showSearchLocation, and isEditMode is
    // handed through as isEditable.
    SavedPlaceScreen(
        state = viewState,
        onEventSent = onEvent,
        onNavigationRequested = navigate,
        effectFlow = effect,
        showSearchLocation = isSelectable,
        isEditable = isEditMode,
    )
}
