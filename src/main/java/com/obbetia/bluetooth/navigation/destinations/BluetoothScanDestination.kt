/*
 * Builds the Bluetooth scan screen from a Hilt-provided ScanViewModel. It passes the caller's
 * token straight through to ScanScreen, together with the view model's state, effect flow and
 * event sink. Navigation effects raised by the screen become the four caller callbacks, so routing
 * stays outside this composable.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.scan.ScanContract.Effect
import com.obbetia.bluetooth.ui.scan.ScanViewModel
import com.obbetia.bluetooth.ui.scan.composables.ScanScreen

@Composable
fun BluetoothScanDestination(
    token: String,
    onBackClick: () -> Unit,
    onDeviceConnected : () -> Unit,
    OnPermissionScreen: () -> Unit,
    onHomeScreen: () -> Unit,
) {

    val viewModel: ScanViewModel = hiltViewModel()
    // Passing value rather than the holder gives ScanScreen a plain state snapshot for this
    // composition.
    val viewState = viewModel.viewState.value
    val effect = viewModel.effect
    val eventPublisher = viewModel::setEvent

    val navigationEffect: (Effect.Navigation) -> Unit = {
        when (it) {
            Effect.Navigation.OnBackPress -> {
                onBackClick()
            }

            Effect.Navigation.OnDeviceConnected -> {
                onDeviceConnected()
            }
            Effect.Navigation.OnPermissionScreen->{
                OnPermissionScreen()
            }

            Effect.Navigation.OnHomeScreen -> {
                onHomeScreen()
            }
        }
    }

    ScanScreen(
        token = token,
        state = viewState,
        effectFlow = effect,
        onEventSent = eventPublisher,
        onNavigationRequested = navigationEffect
    )
}
