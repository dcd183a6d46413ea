/*
 * Connects the Hilt-provided ManageAccountViewModel to ManageAccountScreen and turns the screen's
 * navigation effects into actions. The current view state and the effect flow go into the screen,
 * and user events go back through setEvent. The screen reports each navigation effect through
 * onNavigationRequested, and the when below maps it to a caller lambda or to the platform URI
 * handler.
 */
package com.obbetia.account.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.account.ui.manageAccount.ManageAccountContract
import com.obbetia.account.ui.manageAccount.ManageAccountViewModel
import com.obbetia.account.ui.manageAccount.composables.ManageAccountScreen
import com.obbetia.common.datastore.models.PWAType

@Composable
fun ManageAccountScreenDestination(
        navigateToCI: () -> Unit,
        navigateToPWA: (String, PWAType) -> Unit,
        onBackClick: () -> Unit
) {
    val viewModel: ManageAccountViewModel = hiltViewModel()
    // The handler is read here because CompositionLocal values can only be read during
    // composition, not inside the non-composable navigation lambda.
    val uriHandler = LocalUriHandler.current
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    ManageAccountScreen(
            state = state,
            onEvent = viewModel::setEvent,
            flow = effect,
            onNavigationRequested = {
                when (it) {
                    is ManageAccountContract.Effect.Navigation.ToChargeFragment -> {
                        navigateToCI()
                    }
                    is ManageAccountContract.Effect.Navigation.ToTermsAndConditions -> {
                        // Terms and conditions open through the system URI handler, outside the
                        // app's own navigation.
                        uriHandler.openUri(it.url)
                    }
                    is ManageAccountContract.Effect.Navigation.ToPWA -> {
                        // In-app web pages are always opened with PWAType.OTHER, whatever the URL.
                        navigateToPWA(it.url, PWAType.OTHER)
                    }
                    ManageAccountContract.Effect.Navigation.Back -> {
                        onBackClick()
                    }
                }
            }
    )
}
