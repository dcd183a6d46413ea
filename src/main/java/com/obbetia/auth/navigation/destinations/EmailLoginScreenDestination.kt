/*
 * Connects the email login screen to its Hilt view model and turns each navigation effect the
 * screen reports into an action. Four effects go to caller callbacks: back, number login, signup
 * with the email, and the OTP request with its value and type. The other two launch the dialer or
 * an email app from the hosting Activity. State is read from viewState on each recomposition, and
 * events go to setEvent.
 */
package com.obbetia.auth.navigation.destinations

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.auth.ui.login.email.EmailLoginContract
import com.obbetia.auth.ui.login.email.EmailLoginViewModel
import com.obbetia.auth.ui.login.email.composables.EmailLoginScreen
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.utils.launchDialer
import com.obbetia.common.utils.launchEmail

@Composable
fun EmailLoginScreenDestination(
    onBackClick: () -> Unit,
    onBackClickToNumberLogin: () -> Unit,
    onSignup: (email: String) -> Unit,
    onOTPRequested: (requesterValue: String, otpRequesterType: OtpRequesterType) -> Unit,
) {
    // This cast requires the composition's LocalContext to be an Activity instance; any other
    // context type throws ClassCastException here.
    val context = LocalContext.current as Activity
    val viewModel = hiltViewModel<EmailLoginViewModel>()
    EmailLoginScreen(
        state = viewModel.viewState.value,
        flow = viewModel.effect,
        onEventSent = { event -> viewModel.setEvent(event) },
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                is EmailLoginContract.Effect.Navigation.Back -> {
                    onBackClick()
                }

                is EmailLoginContract.Effect.Navigation.NumberLoginScreen -> {
                    onBackClickToNumberLogin()
                }

                is EmailLoginContract.Effect.Navigation.OTPScreen -> {
                    onOTPRequested(navigationEffect.requesterValue, navigationEffect.requesterType)
                }

                is EmailLoginContract.Effect.Navigation.SignupScreen -> {
                    onSignup(navigationEffect.email)
                }

                is EmailLoginContract.Effect.Navigation.CallUsClicked -> {
                    // The support number is read from the view state at the moment of the click
                    // rather than carried by the effect, so it uses whatever the state holds then.
                    context.launchDialer(viewModel.viewState.value.supportNumber)
                }

                is EmailLoginContract.Effect.Navigation.EmailUsClicked -> {
                    // The recipient and subject are fixed here and do not come from the effect or
                    // the view state.
                    context.launchEmail(
                        email = "help@company.example",
                        subject = "Issue logging into Nimbus account on mobile"
                    )
                }
            }
        }
    )
}
