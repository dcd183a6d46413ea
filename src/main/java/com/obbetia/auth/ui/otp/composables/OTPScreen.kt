/*
 * Renders the OTP entry screen: it collects one-shot effects from the view model, sends system and
 * toolbar back presses and SMS-read codes to `onEventSent`, and draws a scaffold with a top bar
 * around `OTPView`. `state.otpRequestType` decides whether an SMS receiver is installed, and
 * `state.showBackButton` decides whether the back icon appears.
 */
package com.obbetia.auth.ui.otp.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.utils.OtpReceiver
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun OTPScreen(
    state: OTPContract.State,
    effectFlow: Flow<OTPContract.Effect>?,
    onEventSent: (event: OTPContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: OTPContract.Effect.Navigation) -> Unit,
) {
    val context = LocalContext.current

    // The constant key starts this coroutine once when the screen enters composition, so
    // recompositions don't restart collection; a different `effectFlow` passed later is not picked
    // up.
    LaunchedEffect("side-effects_key") {
        // Every effect is handled in the order it arrives. A null flow means no effects are
        // collected.
        effectFlow
            ?.onEach { effect ->
                when (effect) {
                    is OTPContract.Effect.ShowToast -> {
                        context.showToast(effect.message, Toast.LENGTH_SHORT)
                    }

                    is OTPContract.Effect.DetectOtp -> {
                        // Starts the Play Services SMS Retriever and ignores the returned task, so
                        // the result is not observed here; the received code only reaches the
                        // screen on number-based request types, through the `OtpReceiver`
                        // installed below.
                        SmsRetriever.getClient(context).startSmsRetriever()
                    }

                    is OTPContract.Effect.Navigation -> {
                        onNavigationRequested(effect)
                    }
                }
            }?.collect()
    }

    // System back sends the same event as the toolbar arrow, so the view model decides what back
    // does in both cases.
    BackHandler {
        onEventSent(OTPContract.Event.Button.OnBackClicked)
    }

    // Email request types install nothing, while number request types install `OtpReceiver` and
    // pass each value it reports as `OnOTPValueChange`.
    when (state.otpRequestType) {
        OtpRequesterType.LOGIN_OTP_VIA_EMAIL,
        OtpRequesterType.SIGNUP_OTP_VIA_EMAIL,
        -> {}
        OtpRequesterType.LOGIN_OTP_VIA_NUMBER,
        OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN,
        OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN,
        ->
            OtpReceiver(
                onSystemEvent = {
                    onEventSent(OTPContract.Event.OnOTPValueChange(it))
                },
            )
    }

    Scaffold(
        topBar = {
            AtherTopAppBar(
                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
                options =
                    TopAppBarOptions(
                        topAppBarSize = TopAppBarSize.SMALL,
                        navigationIcon = if (state.showBackButton) R.drawable.ic_arrow_left_20 else null,
                    ),
                titleText = "",
                onBackClick = {
                    onEventSent(OTPContract.Event.Button.OnBackClicked)
                },
            )
        },
        content = {
            OTPView(
                state = state,
                onEventSent = onEventSent,
                modifier = Modifier.padding(it),
            )
        },
    )
}
