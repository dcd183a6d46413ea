/*
 * Connects the Hilt-provided subscription view model to the screen composable: state and the
 * one-off effect flow go down, and user events go back through the view model's setEvent.
 * Navigation effects from the screen are turned into calls on the caller's handlers, with PWA
 * requests tagged as the subscriptions type.
 */
package com.obbetia.subscription.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.subscription.ui.SubscriptionContract.Effect.Navigation
import com.obbetia.subscription.ui.SubscriptionContract.Event
import com.obbetia.subscription.ui.SubscriptionViewModel
import com.obbetia.subscription.ui.composables.SubscriptionScreen

/**
 * Destination Composable function for the Subscription screen.
 *
 * @param onBackClick An event handler for handling back navigation.
 * @param onPWAButtonClick An event handler for handling PWA navigation.
 */
@Composable
fun SubscriptionScreenDestination(
    onBackClick: () -> Unit,
    onPWAButtonClick: (url: String, PWAType) -> Unit
) {
    val viewModel = hiltViewModel<SubscriptionViewModel>()
    val state = viewModel.viewState.value
    val effectFlow = viewModel.effect
    // Remembered per view model, so the screen gets the same lambda across recompositions.
    val onEventSent: (event: Event) -> Unit = remember(viewModel) { viewModel::setEvent }
    // Rebuilt only when either caller handler changes.
    val onNavigationRequested: (navigationEffect: Navigation) -> Unit =
        remember(onBackClick, onPWAButtonClick) {
            { navigationEffect ->
                when (navigationEffect) {
                    // No else branch is needed because Navigation has exactly these two
                    // subclasses.
                    Navigation.Back -> onBackClick()
                    is Navigation.NavigateToPWA ->
                        onPWAButtonClick(navigationEffect.url, PWAType.SUBSCRIPTIONS)
                }
            }
        }

    SubscriptionScreen(
        state = state,
        effectFlow = effectFlow,
        onEventSent = onEventSent,
        onNavigationRequested = onNavigationRequested
    )
}
