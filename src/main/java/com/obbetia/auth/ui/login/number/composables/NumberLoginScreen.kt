/*
 * Renders the phone-number login screen as a thin layer over a state holder. It draws a top bar
 * and the number entry view from the given State, and forwards every user action as an Event
 * through onEventSent. It also carries out one-off Effects from effectFlow: navigation, toasts and
 * haptics. On entry it asks Google Play services for a phone number hint and feeds the picked
 * number back as a text-change event. While state.showBottomSheet is set, a modal sheet shows the
 * content matching state.bottomSheetContent, and dismissing it sends OnBottomSheetDismissed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.auth.ui.login.number.composables

import android.app.Activity
import android.app.PendingIntent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.obbetia.auth.ui.composables.NeedHelpSheetView
import com.obbetia.auth.ui.composables.NoAccountFoundSheetType.NUMBER_NOT_FOUND
import com.obbetia.auth.ui.composables.NoAccountFoundSheetView
import com.obbetia.auth.ui.composables.countryCode.CountryCodeSheetView
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.number.NumberLoginContract.Effect
import com.obbetia.auth.ui.login.number.NumberLoginContract.Effect.Navigation
import com.obbetia.auth.ui.login.number.NumberLoginContract.Event
import com.obbetia.auth.ui.login.number.NumberLoginContract.Event.Button
import com.obbetia.auth.ui.login.number.NumberLoginContract.Event.NeedHelp
import com.obbetia.auth.ui.login.number.NumberLoginContract.Event.OnBottomSheetDismissed
import com.obbetia.auth.ui.login.number.NumberLoginContract.State
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R as DesignR
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AppTheme
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Keeps no screen data of its own beyond focus objects, so what is shown changes only when the
 * caller passes a new State in response to the events sent out.
 */
@Composable
internal fun NumberLoginScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, so the view always targets the same
    // field.
    val focusRequester = remember { FocusRequester() }

    val context = LocalContext.current
    // The host View is held only to perform haptic feedback for Vibrate effects.
    val hapticFeedback = LocalView.current

    // The constant key starts collection once, when the screen enters composition, and cancels it
    // when the screen leaves. It is not restarted if a different effectFlow is passed later, and
    // nothing is collected when effectFlow is null.
    LaunchedEffect("side-effects_key") {
        // Effects are handled one at a time in emission order on the composition's coroutine.
        effectFlow?.onEach { effect ->
            when (effect) {
                is Navigation -> onNavigationRequested(effect)

                is Effect.ShowToast ->
                    context.showToast(effect.message, Toast.LENGTH_SHORT)

                is Effect.Vibrate ->
                    hapticFeedback.performHapticFeedbackCompact(effect.hapticFeedbackType)
            }
        }?.collect()
    }

    // System back sends the same event as the top bar back arrow, but unlike the arrow it does not
    // clear focus first.
    BackHandler {
        onEventSent(Event.Button.OnBackClicked)
    }

    // Requires the composition's context to be an Activity, because the sign-in client below is
    // built from it.
    val activity = LocalContext.current as Activity
    val phoneNumberHintIntentResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        try {
            // If this call throws, the catch only logs it and the number field keeps its current
            // value.
            val phoneNumber = Identity.getSignInClient(activity).getPhoneNumberFromIntent(result.data)
            // Keeps only the last ten characters, dropping any country prefix. For example,
            // "+919876543210" becomes "9876543210". A string of ten characters or fewer is passed
            // unchanged.
            onEventSent(Event.TextField.OnNumberChange(phoneNumber.takeLast(10)))
        } catch (e: Exception) {
            Timber.e("Phone Number Hint failed")
        }
    }

    // Shows the phone number hint picker once when the screen is entered
    LaunchedEffect(Unit) {
        // A request with default settings asks for any phone number known to the device account.
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        // The hint intent arrives asynchronously. On success the picker is started through the
        // launcher above, and on failure the error is only logged, so manual entry still works.
        Identity.getSignInClient(activity)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { intent: PendingIntent ->
                try {
                    // Any error thrown while launching is caught and logged rather than crashing
                    // the screen.
                    phoneNumberHintIntentResultLauncher.launch(IntentSenderRequest.Builder(intent).build())
                } catch (e: Exception) {
                    Timber.e("Launching the PendingIntent failed")
                }
            }
            .addOnFailureListener { Timber.e(it, "Phone Number Hint failed") }
    }

    AppTheme {
        // The Scaffold's inner padding is passed down so the entry view is laid out below the top
        // bar.
        Scaffold(
            topBar = {
                AtherTopAppBar(
                    modifier = Modifier
                        .background(AtherColorTokens.Surface.Default.primaryLight),
                    options = TopAppBarOptions(
                        topAppBarSize = TopAppBarSize.SMALL
                    ),
                    titleText = "",
                    actions = {
                        AtherButtons.TextButton(
                            text = stringResource(com.obbetia.auth.R.string.need_help),
                            options = TextButtonOptions(
                                leadingIcon = DesignR.drawable.ic_info_20
                            ),
                            onClick = { onEventSent(NeedHelp.NeedHelpClicked) }
                        )
                    },
                    onBackClick = {
                        focusManager.clearFocus(force = true)
                        onEventSent(Button.OnBackClicked)
                    }
                )
            }
        ) {
            // Receives the shared focus objects so the field can request focus and the screen can
            // clear it.
            NumberLoginView(
                modifier = Modifier.padding(it),
                focusRequester = focusRequester,
                focusManager = focusManager,
                state = state,
                onEventSent = onEventSent
            )
        }
    }

    // This runs on every recomposition while the sheet is shown, so focus stays cleared and the
    // keyboard stays hidden behind the sheet.
    if (state.showBottomSheet) {
        focusManager.clearFocus(force = true)
        val shape = RoundedCornerShape(
            topStart = AtherSpacing.small,
            topEnd = AtherSpacing.small
        )
        // Dismissing only sends an event. The sheet stays composed until the state holder turns
        // showBottomSheet off.
        AtherModalBottomSheet(
            shape = shape,
            onDismissRequest = { onEventSent(OnBottomSheetDismissed) },
            content = {
                when (state.bottomSheetContent) {
                    // Offers a switch to email login, which passes true, or account creation.
                    BottomSheetType.NOT_FOUND -> {
                        NoAccountFoundSheetView(
                            modifier = Modifier,
                            noAccountFoundSheetType = NUMBER_NOT_FOUND,
                            onButtonClick = { onEventSent(Button.LoginWithEmailClicked(true)) },
                            onTextButtonClick = { onEventSent(Button.CreateAnAccountClicked) },
                        )
                    }

                    // The call and email actions are only reported as events; this screen does not
                    // start them itself.
                    BottomSheetType.NEED_HELP -> {
                        NeedHelpSheetView(
                            modifier = Modifier,
                            onCallUsClicked = { onEventSent(NeedHelp.OnCallUsClicked) },
                            onEmailUsClicked = { onEventSent(NeedHelp.OnEmailUsClicked) },
                        )
                    }

                    // Sends the index of the tapped row rather than the code itself, so the state
                    // holder must resolve it against the same countryCodeList shown here.
                    BottomSheetType.COUNTRY_CODE_LIST -> {
                        CountryCodeSheetView(
                            modifier = Modifier,
                            countryCodeList = state.countryCodeList,
                            onCountryCodeItemClick = { index -> onEventSent(Button.CountryCodeItemClicked(index)) }
                        )
                    }
                }
            },
        )
    }
}
