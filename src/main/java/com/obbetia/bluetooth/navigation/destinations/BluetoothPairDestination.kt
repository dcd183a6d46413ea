/*
 * Binds the pair-scooter screen to PairViewModel and translates its navigation effects into the
 * caller's back, add-scooter and add-device callbacks. State and the effect stream reach
 * PairScooterScreen by named arguments, and events return through setEvent. Each of the three
 * listed navigation effects triggers exactly one callback.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.pair.PairContract
import com.obbetia.bluetooth.ui.pair.PairViewModel
import com.obbetia.bluetooth.ui.pair.composables.PairScooterScreen

@Composable
fun BluetoothPairDestination(
    onBackClick: () -> Unit,
    addAScooterClick: () -> Unit,
    addADeviceClick: () -> Unit,
) {
    // Obtained through Hilt, so the same instance is reused across recompositions rather than
    // recreated.
    val viewModel = hiltViewModel<PairViewModel>()
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    val onEvent: (PairContract.Event) -> Unit = remember(viewModel) {
        { event -> viewModel.setEvent(event) }
    }

    val onNavigationEvent: (PairContract.Effect.Navigation) -> Unit =
        remember(onBackClick, addAScooterClick, addADeviceClick) {
            { event ->
                when (event) {
                    PairContract.Effect.Navigation.OnBackPress -> {
                        onBackClick()
                    }

                    PairContract.Effect.Navigation.AddAScooterClicked -> {
                        addAScooterClick()
                    }

                    PairContract.Effect.Navigation.AddADeviceClicked -> {
                        addADeviceClick()
                    }

                }
            }
        }

    PairScooterScreen(
        state = state,
        effectFlow = effect,
        onEventSent = onEvent,
        onNavigationRequested = onNavigationEvent
    )
}
