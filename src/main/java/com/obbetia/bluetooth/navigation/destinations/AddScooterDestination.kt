/*
 * Binds the add-scooter instruction screen to its Hilt-provided view model and to the caller's
 * navigation lambdas. State and the effect stream go down to AddtoScooterScreen. User events come
 * back through setEvent. The two navigation effects become calls to onBackClick or
 * getStartedPress.
 */
package com.obbetia.bluetooth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.bluetooth.ui.addscooterinst.AddScooterInstContract
import com.obbetia.bluetooth.ui.addscooterinst.AddScooterInstViewModel
import com.obbetia.bluetooth.ui.addscooterinst.composables.AddtoScooterScreen

@Composable
fun AddScooterDestination(
    onBackClick: () -> Unit, getStartedPress: () -> Unit
) {
    val viewModel = hiltViewModel<AddScooterInstViewModel>()
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    // Keyed on the view model, so the screen gets the same event lambda across recompositions
    // instead of a new one each time.
    val onEvent: (AddScooterInstContract.Event) -> Unit = remember(viewModel) {
        { event -> viewModel.setEvent(event) }
    }

    // Rebuilt only when either callback changes, so a navigation effect never calls a stale
    // callback.
    val onNavigationEvent: (AddScooterInstContract.Effect.Navigation) -> Unit =
        remember(onBackClick, getStartedPress) {
            { event ->
                when (event) {
                    AddScooterInstContract.Effect.Navigation.OnBackPress -> onBackClick()
                    AddScooterInstContract.Effect.Navigation.GetStarted -> {
                        getStartedPress.invoke()
                    }
                }
            }
        }

    AddtoScooterScreen(
        state,
        effect,
        onEvent,
        onNavigationEvent
    )
}
