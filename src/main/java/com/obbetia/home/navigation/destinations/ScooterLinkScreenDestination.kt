/*
 * Connects the scooter-link screen to navigation and to platform actions. The view model publishes
 * one-off effects, which a coroutine maps onto the navigation callbacks supplied by the caller or
 * onto Activity and URI actions. The screen is drawn from the view model's current state, and user
 * events go back through setEvent. State flows down into the UI, events flow up, and effects flow
 * out to navigation.
 */
package com.obbetia.home.navigation.destinations

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.utils.launchDialer
import com.obbetia.common.utils.showToast
import com.obbetia.home.ui.scooterLink.ScooterLinkContract
import com.obbetia.home.ui.scooterLink.ScooterLinkViewModel
import com.obbetia.home.ui.scooterLink.composables.NoScooterLinkScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ScooterLinkScreenDestination(
    navigateToOnboardingScreen: () -> Unit,
    onAddOrUpdateScreen: (ScreenType) -> Unit,
    onOTPScreen: (String, OtpRequesterType) -> Unit,
    navigateToHaloScreen: () -> Unit,
    navigateToScanHaloScreen: () -> Unit,
) {
    val viewModel: ScooterLinkViewModel = hiltViewModel()
    // The cast requires the composition's context to be an Activity, because it is needed for
    // finishAffinity and the other context helpers below.
    val context = LocalContext.current as Activity
    val uriHandler = LocalUriHandler.current

    // The key is a constant, so collection starts once when the screen enters composition,
    // survives recompositions, and is cancelled when the screen leaves.
    LaunchedEffect("side-effects_key") {
        viewModel.effect.onEach { effect ->
            when (effect) {
                ScooterLinkContract.Effect.Navigation.CallSupportClicked -> {
                    // The support number is read from the state at the moment the effect arrives.
                    context.launchDialer(viewModel.viewState.value.supportNumber
                    )
                }

                ScooterLinkContract.Effect.Navigation.OnboardingScreen -> {
                    navigateToOnboardingScreen()
                }

                // Back from this screen closes the activity task stack instead of popping
                // navigation.
                ScooterLinkContract.Effect.Navigation.OnBackClick -> context.finishAffinity()
                ScooterLinkContract.Effect.Navigation.NavigateToHaloScreen -> navigateToHaloScreen()
                ScooterLinkContract.Effect.Navigation.HaloScanScreen -> navigateToScanHaloScreen()
                is ScooterLinkContract.Effect.Navigation.OpenUrl -> uriHandler.openUri(effect.url)
                is ScooterLinkContract.Effect.Navigation.AddOrUpdateScreen -> {
                    onAddOrUpdateScreen(effect.screenType)
                }

                is ScooterLinkContract.Effect.Navigation.OTPScreen -> {
                    onOTPScreen(effect.requesterValue, effect.requesterType)
                }

                is ScooterLinkContract.Effect.ShowToast -> {
                    context.showToast(effect.message, 0)
                }
            }
        }.collect()
    }

    // User events are sent back to the view model.
    NoScooterLinkScreen(
        state = viewModel.viewState.value,
        eventPublisher = { viewEvent ->
            viewModel.setEvent(viewEvent)
        }
    )
}
