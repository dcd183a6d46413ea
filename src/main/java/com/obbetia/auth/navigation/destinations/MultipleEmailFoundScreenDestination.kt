/*
 * Hosts the multiple-email screen and turns the view model's navigation effects into the caller's
 * callbacks. It seeds the view model with the linked number, then renders its current state and
 * forwards UI events to it. Back and OTPScreen effects are then mapped onto the two callbacks.
 */
package com.obbetia.auth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundViewModel
import com.obbetia.auth.ui.multipleEmail.composables.MultipleEmailFoundScreen
import com.obbetia.common.datastore.models.OtpRequesterType

@Composable
fun MultipleEmailFoundScreenDestination(
    onBackClick: () -> Unit,
    onOTPScreen: (String, OtpRequesterType) -> Unit,
    multipleEmailLinkedNumber: String
) {
    val viewModel: MultipleEmailFoundViewModel = hiltViewModel()
    // Keyed on Unit, so populateSharedValues runs once when this destination enters composition
    // rather than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.populateSharedValues(multipleEmailLinkedNumber)
    }
    MultipleEmailFoundScreen(
        state = viewModel.viewState.value,
        flow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { nav ->
            when (nav) {
                MultipleEmailFoundContract.Effect.Navigation.Back -> {
                    onBackClick()
                }

                is MultipleEmailFoundContract.Effect.Navigation.OTPScreen -> {
                    onOTPScreen(nav.requesterValue, nav.requesterType)
                }
            }
        }
    )
}
