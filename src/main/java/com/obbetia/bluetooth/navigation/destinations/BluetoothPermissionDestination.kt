/*
 * Builds the Bluetooth permission screen. It takes a Hilt-provided PermissionViewModel and hands
 * its state, effect stream and event sink to PermissionScreen. Each navigation effect the screen
 * raises is turned into one of the four callbacks the caller supplies, so the caller owns all
 * routing.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.permission.PermissionContract.Effect
import com.obbetia.bluetooth.ui.permission.PermissionViewModel
import com.obbetia.bluetooth.ui.permission.composables.PermissionScreen

@Composable
fun BluetoothPermissionDestination(
    onBackClick: () -> Unit,
    NoDevicePaired: () -> Unit,
    ConnectedDevice: () -> Unit,
    onRedirectPermissionScreen: () -> Unit,
) {
    val viewModel: PermissionViewModel = hiltViewModel()
    // Delegating with by reads the state during composition, so this destination recomposes
    // whenever the view model replaces it.
    val viewState by viewModel.viewState
    val effect = viewModel.effect
    val eventPublisher = viewModel::setEvent
    // Each navigation effect maps to exactly one caller callback, and PermissionScreen decides
    // when to invoke this lambda.
    val navigationEffect : (Effect.Navigation) -> Unit = {
        when(it){
            Effect.Navigation.OnBackPress -> {
                onBackClick()
            }
            Effect.Navigation.ConnectedDevice->{
                ConnectedDevice()
            }
            Effect.Navigation.NoDevicePaired->{
                NoDevicePaired()
            }
            Effect.Navigation.onRedirectPermissionScreen -> {
                onRedirectPermissionScreen()
            }


        }
    }

    PermissionScreen(
        state = viewState,
        effect = effect,
        eventPublisher = eventPublisher,
        navigationEffect =  navigationEffect
    )
}
