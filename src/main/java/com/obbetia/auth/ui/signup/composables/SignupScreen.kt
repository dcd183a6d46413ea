@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.auth.ui.signup.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.obbetia.auth.R
import com.obbetia.auth.ui.composables.TermsAndConditionText
import com.obbetia.auth.ui.composables.countryCode.CountryCodeFieldView
import com.obbetia.auth.ui.composables.countryCode.CountryCodeSheetView
import com.obbetia.auth.ui.signup.SignupContract
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Stateless sign-up screen: it draws the given state and reports every user action through
 * onEventSent; navigation and toasts arrive as one-off effects on effectFlow.
 */
@Composable
fun SignupScreen(
    state: SignupContract.State,
    effectFlow: Flow<SignupContract.Effect>?,
    onEventSent: (event: SignupContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SignupContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is SignupContract.Effect.Navigation -> onNavigationRequested(effect)
                is SignupContract.Effect.ShowToast ->
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                SignupContract.Effect.ClearFocus -> focusManager.clearFocus(true)
            }
        }?.collect()
    }
    BackHandler {
        onEventSent(SignupContract.Event.Button.OnBackClicked)
    }
    Scaffold(
        topBar = {
            AtherTopAppBar(
                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
                titleText = "",
                onBackClick = { onEventSent(SignupContract.Event.Button.OnBackClicked) },
            )
        },
        content = { paddingValues ->
            SignupView(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onEventSent = onEventSent,
            )
            if (state.isCountryDropdownOnTop) {
                AtherModalBottomSheet(
                    onDismissRequest = { onEventSent(SignupContract.Event.OnBottomSheetDismissed) },
                ) {
                    CountryCodeSheetView(
                        countryCodeList = state.countryCodeList,
                        onCountryCodeItemClick = { index ->
                            onEventSent(SignupContract.Event.Button.CountryCodeItemClicked(index))
                        },
                    )
                }
            }
        }
    )
}

@Composable
fun SignupView(
    modifier: Modifier = Modifier,
    state: SignupContract.State,
    onEventSent: (SignupContract.Event) -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Text(text = stringResource(R.string.create_an_account), style = AtherTypography.title2Med)
            VerticalSpacer(AtherSpacing.xxLarge)
            SignupField(
                value = state.firstName,
                label = stringResource(R.string.first_name),
                error = state.firstNameErrorMessage,
                enabled = !state.isLoading,
            ) { onEventSent(SignupContract.Event.TextField.OnFirstNameChange(it)) }
            VerticalSpacer(AtherSpacing.medium)
            SignupField(
                value = state.lastName,
                label = stringResource(R.string.last_name),
                error = state.lastNameErrorMessage,
                enabled = !state.isLoading,
            ) { onEventSent(SignupContract.Event.TextField.OnLastNameChange(it)) }
            VerticalSpacer(AtherSpacing.medium)
            SignupField(
                value = state.email,
                label = stringResource(R.string.email_address),
                error = state.emailErrorMessage,
                enabled = !state.isLoading,
                keyboardType = KeyboardType.Email,
            ) { onEventSent(SignupContract.Event.TextField.OnEmailChange(it)) }
            VerticalSpacer(AtherSpacing.medium)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                CountryCodeFieldView(
                    modifier = Modifier.weight(1f),
                    countryCode = state.displayName + " " + state.countryCode,
                    readOnly = state.isLoading,
                    onClick = { onEventSent(SignupContract.Event.TextField.CountryCodeClicked) },
                )
                HorizontalSpacer(AtherSpacing.small)
                SignupField(
                    modifier = Modifier.weight(1.4f),
                    value = state.number,
                    label = stringResource(R.string.mobile_number),
                    error = state.numberErrorMessage,
                    enabled = !state.isLoading,
                    keyboardType = KeyboardType.Number,
                ) { onEventSent(SignupContract.Event.TextField.OnNumberChange(it)) }
            }
            VerticalSpacer(AtherSpacing.xxLarge)
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.continue_text),
                options = ButtonOptions(
                    buttonSize = ButtonSize.LARGE,
                    enabled = state.isContinueBtnEnabled,
                    isLoading = state.isLoading,
                ),
                onClick = { onEventSent(SignupContract.Event.Button.OnContinueClicked) },
            )
            VerticalSpacer(AtherSpacing.medium)
            TermsAndConditionText(
                userAgreementUrl = state.userAgreementUrl,
                privacyPolicyUrl = state.privacyPolicyUrl,
            )
        }
    }
}

/**
 * One labelled input with its error line; an empty or null error takes no space.
 */
@Composable
private fun SignupField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    error: String?,
    enabled: Boolean,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = modifier) {
        AtherInputField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            label = label,
            options = InputFieldOptions(
                enabled = enabled,
                keyboardType = keyboardType,
                imeAction = ImeAction.Next,
            ),
            onValueChange = onValueChange,
        )
        if (!error.isNullOrEmpty()) {
            VerticalSpacer(AtherSpacing.xxSmall)
            Text(
                text = error,
                style = AtherTypography.headline3Reg.copy(color = AtherColorTokens.Text.error),
            )
        }
    }
}
