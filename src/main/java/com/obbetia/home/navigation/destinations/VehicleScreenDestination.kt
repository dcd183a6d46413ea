/*
 * Connects a VehicleScreenViewModel, supplied by the caller, to the VehicleScreen composable. It
 * reads the view model's current state and effect stream, forwards UI events back to the view
 * model, and maps each navigation effect to one of the seven callbacks the caller passes in.
 */
package com.obbetia.home.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenViewModel
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables.VehicleScreen

@Composable
internal fun VehicleScreenDestination(
    viewModel: VehicleScreenViewModel,
    onBackClick: () -> Unit,
    allAboutScooterClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onActiveSubscriptionsClick: () -> Unit,
    vehicleServiceClick: () -> Unit,
    onCallRejectClick: () -> Unit,
    liveLocationTrackClick: () -> Unit,
) {
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    // Keyed on the view model so the same event lambda is reused across recompositions and is only
    // rebuilt when a different view model is passed.
    val setEvent = remember(viewModel) { { event: VehicleScreenContract.Event -> viewModel.setEvent(event) } }
    // Every callback is a key, so a new callback from the caller replaces the old one here. The
    // when has no else branch, so it must cover every Navigation case, and a new case needs a
    // branch below.
    val onNavigationEffect = remember(onBackClick, allAboutScooterClick, onActiveSubscriptionsClick, vehicleServiceClick, onDocumentsClick, onCallRejectClick, liveLocationTrackClick) {
        { navigationEffect: VehicleScreenContract.Effect.Navigation -> when(navigationEffect) {
            VehicleScreenContract.Effect.Navigation.Back -> onBackClick()
            VehicleScreenContract.Effect.Navigation.AllAboutScooterScreen -> allAboutScooterClick()
            VehicleScreenContract.Effect.Navigation.SubscriptionScreen -> onActiveSubscriptionsClick()
            VehicleScreenContract.Effect.Navigation.VehicleServiceScreen -> vehicleServiceClick()
            VehicleScreenContract.Effect.Navigation.DocumentScreen -> onDocumentsClick()
            VehicleScreenContract.Effect.Navigation.CallRejectMessageScreen -> onCallRejectClick()
            VehicleScreenContract.Effect.Navigation.LiveLocationTrackingScreen -> liveLocationTrackClick()
        } }
    }
    // The screen gets the state, effects and both callbacks. It never touches the view model or
    // navigation directly.
    VehicleScreen(state, effect, setEvent, onNavigationEffect)
}
