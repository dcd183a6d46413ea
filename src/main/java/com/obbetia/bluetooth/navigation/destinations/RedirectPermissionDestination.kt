/*
 * Binds the redirect-permission screen to its Hilt-provided view model. State and effects go down
 * to the screen, user events go back through setEvent, and each navigation effect is mapped to one
 * of the three callbacks passed in by the caller.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.permission.RedirectPermissionContract
import com.obbetia.bluetooth.ui.permission.RedirectPermissionViewModel
import com.obbetia.bluetooth.ui.permission.composables.RedirectPermissionScreen

@Composable
fun RedirectPermissionDestination(
    onBackClick: () -> Unit,
    NoDevicePaired: () -> Unit,
    ConnectedDevice: () -> Unit,
) {
    val viewModel = hiltViewModel<RedirectPermissionViewModel>()
    // A delegated read, so a change to viewState recomposes this destination with the new state.
    val uiState by viewModel.viewState
    val sideEffect = viewModel.effect
    RedirectPermissionScreen(
        state = uiState,
        effect = sideEffect,
        event = viewModel::setEvent,
    ) { navigationEffect ->
        when (navigationEffect) {
            is RedirectPermissionContract.Effect.Navigation.OnBackPress -> onBackClick()
            is RedirectPermissionContract.Effect.Navigation.ConnectedDevice -> ConnectedDevice()
            is RedirectPermissionContract.Effect.Navigation.NoDevicePaired -> NoDevicePaired()

        }
    }
}
