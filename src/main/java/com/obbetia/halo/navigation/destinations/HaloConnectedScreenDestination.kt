/*
 * Connects HaloConnectedViewModel to HaloConnectedScreen by reading its view state, forwarding UI
 * events to setEvent and mapping navigation effects to the callbacks supplied by the graph. Both
 * the effect stream and the navigation handler are passed to the screen.
 */
package com.obbetia.halo.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.utils.openUri
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract
import com.obbetia.halo.ui.connectedDevice.HaloConnectedViewModel
import com.obbetia.halo.ui.connectedDevice.composables.HaloConnectedScreen

@Composable
fun HaloConnectedScreenDestination(
    viewModel: HaloConnectedViewModel,
    navigateToHome: () -> Unit,
    navigateToScooterLinkScreen: () -> Unit,
    onBackClick: () -> Unit,
) {
    val viewState = viewModel.viewState
    // Delegated read: each access of state, including inside the remembered lambda, fetches the
    // holder's current value.
    val state by viewState
    val context = LocalContext.current
    // Keyed on viewModel, so the same function instance survives recomposition.
    val onEvent = remember<(HaloConnectedContract.Event) -> Unit>(viewModel) { viewModel::setEvent }
    val effect = viewModel.effect

    // The state value is not a key; the lambda still sees fresh state through the delegate.
    val onNavigation = remember(
        onBackClick, context, viewState, navigateToHome, navigateToScooterLinkScreen
    ) {
        { effect: HaloConnectedContract.Effect.Navigation ->
            when (effect) {
                HaloConnectedContract.Effect.Navigation.Back -> onBackClick()
                is HaloConnectedContract.Effect.Navigation.OpenUrl -> {
                    // Blank URLs are dropped rather than passed to openUri.
                    if (effect.url.isNotBlank()) {
                        context.openUri(effect.url)
                    }
                }

                HaloConnectedContract.Effect.Navigation.NavigateToHome -> {
                    // Read when the effect is handled, not when the lambda was created.
                    if (state.isAtherUser) {
                        navigateToHome()
                    } else {
                        navigateToScooterLinkScreen()
                    }
                }
            }
        }
    }

    HaloConnectedScreen(
        state = state,
        onEvent = onEvent,
        effect = effect,
        onNavigation = onNavigation
    )
}
