/*
 * Hosts the number-login screen, rendering its view-model state and forwarding UI events to that
 * view model. Each navigation effect either goes to a caller callback, carrying the number or
 * requester value it holds, or is handled here. Email and call support are handled here by
 * launching from the hosting activity.
 */
package com.obbetia.auth.navigation.destinations

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.auth.ui.login.number.NumberLoginContract
import com.obbetia.auth.ui.login.number.NumberLoginViewModel
import com.obbetia.auth.ui.login.number.composables.NumberLoginScreen
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.utils.launchDialer
import com.obbetia.common.utils.launchEmail

@Composable
fun NumberLoginScreenDestination(
    onBack: () -> Unit,
    onEmailLoginClick: () -> Unit,
    onMultipleEmailFound: (linkedMobile: String) -> Unit,
    onSignup: (String) -> Unit,
    onOTPRequested: (requesterValue: String, requesterType: OtpRequesterType) -> Unit
) {
    // The composition's context must be an Activity, because the support actions below launch from
    // it; any other context makes this cast throw.
    val activity = LocalContext.current as Activity
    val viewModel: NumberLoginViewModel = hiltViewModel()
    NumberLoginScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = viewModel::setEvent,
        onNavigationRequested = { nav ->
            when (nav) {
                NumberLoginContract.Effect.Navigation.Back -> onBack()
                NumberLoginContract.Effect.Navigation.EmailLoginScreen -> onEmailLoginClick()
                is NumberLoginContract.Effect.Navigation.MultipleEmailFoundScreen -> {
                    onMultipleEmailFound(nav.number)
                }

                is NumberLoginContract.Effect.Navigation.SignupScreen -> {
                    onSignup(nav.number)
                }

                is NumberLoginContract.Effect.Navigation.OTPScreen -> {
                    onOTPRequested(nav.requesterValue, nav.requesterType)
                }

                NumberLoginContract.Effect.Navigation.EmailUsClicked -> {
                    // Opens an email to the fixed support address with a preset subject.
                    activity.launchEmail("customercare@voltra.example",
                        "Issue logging into Voltra account on mobile"
                    )
                }

                NumberLoginContract.Effect.Navigation.CallUsClicked -> {
                    // The support number is read from the view state at click time, so the current
                    // value is dialed.
                    activity.launchDialer(viewModel.viewState.value.supportNumber)
                }
            }
        }
    )
}
