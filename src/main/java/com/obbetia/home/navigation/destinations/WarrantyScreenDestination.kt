/*
 * Hosts the warranty screen. It gets its WarrantyViewModel from Hilt and turns the screen's
 * navigation effects into either the caller's back action or a move to the FAQ screen through the
 * NavController.
 */
package com.obbetia.home.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obbetia.home.navigation.navigateToFAQScreen
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyViewModel
import com.obbetia.home.ui.vehicleScreen.warranty.composables.WarrantyScreen

@Composable
internal fun WarrantyScreenDestination(
    navController: NavController,
    onBackClick: () -> Unit
) {
    // Hilt scopes the view model to the current navigation entry, so it outlives recompositions of
    // this destination.
    val viewModel: WarrantyViewModel = hiltViewModel()
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    val setEvent = remember(viewModel) { { event: WarrantyContract.Event -> viewModel.setEvent(event) } }
    // Rebuilt only when the back callback or the NavController changes. FAQ navigation goes
    // through the NavController rather than through a caller callback.
    val onNavigationEffect = remember(onBackClick, navController) {
        { navigationEffect: WarrantyContract.Effect.Navigation ->
            when(navigationEffect) {
                is WarrantyContract.Effect.Navigation.Back -> onBackClick()
                is WarrantyContract.Effect.Navigation.FAQClicked -> navController.navigateToFAQScreen()
            }
        }
    }
    WarrantyScreen(state, effect, setEvent, onNavigationEffect)
}
