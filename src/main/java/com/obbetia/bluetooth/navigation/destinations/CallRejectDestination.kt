/*
 * Builds the call-reject screen from a Hilt-provided CallRejectViewModel and forwards its state,
 * effect flow and event sink to CallRejectScreen. Back presses and saves arrive as navigation
 * effects and are routed to the caller's two callbacks.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.callreject.CallRejectContract.Effect
import com.obbetia.bluetooth.ui.callreject.CallRejectViewModel
import com.obbetia.bluetooth.ui.callreject.composables.CallRejectScreen

@Composable
fun CallRejectDestination(
    onBackClick: () -> Unit,
    OnSaveClicked: () -> Unit
) {

    // hiltViewModel keeps one instance for the current navigation entry, so state survives
    // recomposition.
    val viewModel: CallRejectViewModel = hiltViewModel()
    val viewState = viewModel.viewState.value
    val effect = viewModel.effect
    val eventPublisher = viewModel::setEvent

    val navigationEffect : (Effect.Navigation) -> Unit = {
        when(it){
            Effect.Navigation.OnBackPress -> {
                onBackClick()
            }

            Effect.Navigation.onSaveClicked -> {
                OnSaveClicked()
            }
        }
    }

    CallRejectScreen(
        state = viewState,
        flow = effect,
        onEventSent = eventPublisher,
        onNavigationRequested = navigationEffect
    )
}
