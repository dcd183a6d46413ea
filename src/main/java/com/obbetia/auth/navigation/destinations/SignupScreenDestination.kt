/*
 * Obtains a Hilt-provided SignupViewModel, seeds it once with the requester value, and connects
 * its state, effects and event callback to SignupScreen, turning navigation effects into the
 * caller's back and OTP callbacks.
 */
package com.obbetia.auth.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import com.obbetia.auth.ui.signup.SignupContract
import com.obbetia.auth.ui.signup.SignupViewModel
import com.obbetia.auth.ui.signup.composables.SignupScreen
import com.obbetia.common.datastore.models.OtpRequesterType

@Composable
fun SignupScreenDestination(
    onBackClick: () -> Unit,
    onOTPScreen: (String, OtpRequesterType) -> Unit,
    requesterValue: String
) {
    val viewModel: SignupViewModel = hiltViewModel()
    // Runs only on first composition because the key is Unit.
    LaunchedEffect(Unit) {
        viewModel.populateSharedValues(requesterValue = requesterValue)
    }
    val state = viewModel.viewState.value
    val effectFlow = viewModel.effect
    val eventHandler = remember(viewModel) { viewModel::setEvent }
    // The OTPScreen effect carries the requester value and type, which are forwarded to
    // onOTPScreen; the lambda is rebuilt only when a callback changes.
    val navigationHandler = remember(onOTPScreen, onBackClick) {
        { navigationEffect: SignupContract.Effect.Navigation ->
            when (navigationEffect) {
                is SignupContract.Effect.Navigation.OTPScreen -> onOTPScreen(navigationEffect.requesterValue, navigationEffect.requesterType)
                SignupContract.Effect.Navigation.Back -> onBackClick()
            }
        }
    }
    SignupScreen(state, effectFlow, eventHandler, navigationHandler)

}
