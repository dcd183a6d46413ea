/*
 * Connects the safety guidelines screen to its Hilt-provided view model. State and effects flow
 * into the screen, and user events go back through setEvent. Navigation effects either leave the
 * screen or open the dialer with the given number.
 */
package com.obbetia.ci.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesContract
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesViewModel
import com.obbetia.ci.ui.safetyguidelines.composables.SafetyGuidelinesScreen
import com.obbetia.common.utils.launchDialer

@Composable
internal fun SafetyGuidelinesDestination(
    model: SafetyGuidelinesViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current

    // The remember keys keep both callbacks stable across recompositions. They are rebuilt only
    // when the model, the context or onBack changes.
    SafetyGuidelinesScreen(
        state = model.viewState.value,
        flow = model.effect,
        onEventSent = remember(model) { model::setEvent },
        onNavigationRequested = remember(context, onBack) {
            { navigationEffect: SafetyGuidelinesContract.Effect.Navigation ->
                when (navigationEffect) {
                    SafetyGuidelinesContract.Effect.Navigation.Back -> onBack()
                    is SafetyGuidelinesContract.Effect.Navigation.CallSupport -> context.launchDialer(navigationEffect.number)
                }
            }
        }
    )
}
