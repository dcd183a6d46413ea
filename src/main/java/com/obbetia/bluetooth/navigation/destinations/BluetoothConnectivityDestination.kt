/*
 * Binds the Bluetooth connectivity screen to ConnectivityViewModel and routes each navigation
 * effect it lists to one caller callback. The view model is obtained through Hilt and supplies
 * both the state read at each composition and the effect stream. The screen sends user events back
 * through setEvent and reports navigation effects, which this function maps one-to-one onto the
 * callback parameters.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract
import com.obbetia.bluetooth.ui.connectivity.ConnectivityViewModel
import com.obbetia.bluetooth.ui.connectivity.composables.BluetoothConnectivityScreen

@Composable
fun BluetoothConnectivityDestination(
    onBackClick: () -> Unit,
    onDeviceUnpaired: () -> Unit,
    onAddHaloClicked: () -> Unit,
    navigateToHalo: () -> Unit, onAddScooterClicked: () -> Unit
) {
    val viewModel = hiltViewModel<ConnectivityViewModel>()
    // The value read at this composition is passed down unchanged to the screen.
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    val onEvent: (ConnectivityContract.Event) -> Unit = remember(viewModel) {
        { event -> viewModel.setEvent(event) }
    }

    val onNavigationEvent: (ConnectivityContract.Effect.Navigation) -> Unit =
        remember(onBackClick, onDeviceUnpaired,onAddHaloClicked,navigateToHalo,onAddScooterClicked) {
            { event ->
                when (event) {
                    ConnectivityContract.Effect.Navigation.OnBackPress -> onBackClick()

                    ConnectivityContract.Effect.Navigation.OnDeviceUnpaired -> onDeviceUnpaired.invoke()

                    ConnectivityContract.Effect.Navigation.AddHaloClicked -> {
                        onAddHaloClicked.invoke()
                    }

                    ConnectivityContract.Effect.Navigation.AddScooterClicked ->{
                        onAddScooterClicked.invoke()
                    }

                    ConnectivityContract.Effect.Navigation.NavigateToHalo -> navigateToHalo.invoke()
                }
            }
        }

    BluetoothConnectivityScreen(
        state,
        effect,
        onEvent,
        onNavigationEvent
    )
}
