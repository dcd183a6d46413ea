/*
 * Connects ScooterOTAViewModel to ScooterOTAScreen: state and effects flow into the screen, events
 * return through setEvent, and a Back effect calls the caller's onBackClick.
 */
package com.obbetia.account.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAContract
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAViewModel
import com.obbetia.account.ui.scooterOTAUpdates.composable.ScooterOTAScreen

@Composable
fun ScooterOTAScreenDestination(onBackClick: () -> Unit) {
    // hiltViewModel() scopes the view model to the current ViewModelStoreOwner, normally the
    // navigation back stack entry.
    val viewModel: ScooterOTAViewModel = hiltViewModel()
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    ScooterOTAScreen(
            state = state,
            onEvent = viewModel::setEvent,
            flow = effect,
            onNavigationRequested = {
                when (it) {
                    ScooterOTAContract.Effect.Navigation.Back -> {
                        onBackClick()
                    }
                }
            }
    )
}
