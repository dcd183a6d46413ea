/*
 * Renders the email login screen from an EmailLoginContract.State and reports user input upward
 * through onEventSent instead of changing any state itself. The upper column holds the title, the
 * email field and a link to switch to mobile-number login. The lower column holds the Continue
 * button and the terms text. The caller owns the FocusRequester, and it must be the same one
 * attached to the email field so the focus request lands there. A preview at the end renders the
 * screen with a default State.
 */
package com.obbetia.auth.ui.login.email.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.auth.R
import com.obbetia.auth.ui.composables.TermsAndConditionText
import com.obbetia.auth.ui.login.email.EmailLoginContract
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun EmailLoginView(
    modifier: Modifier = Modifier,
    state: EmailLoginContract.State,
    onEventSent: (event: EmailLoginContract.Event) -> Unit,
    focusRequester: FocusRequester
) {

    // Focus the email field whenever the bottom sheet is not shown
    LaunchedEffect(key1 = !state.showBottomSheet) {
        if (!state.showBottomSheet) {
            focusRequester.requestFocus()
        }
    }
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.enter_email_address),
                style = AtherTypography.title2Med
            )
            VerticalSpacer(height = AtherSpacing.xxLarge)

            // The field is disabled while state.loading is true, so the email cannot change during
            // a request; errorMessage from state is shown beneath it.
            AtherInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .semantics(mergeDescendants = false) {
                        // A fixed, untranslated identifier is used here rather than a string
                        // resource, and mergeDescendants = false keeps this node from merging its
                        // children's semantics.
                        contentDescription = "email_address_text_field"
                    },
                value = state.email,
                label = stringResource(R.string.email_address),
                options = InputFieldOptions(
                    inputFieldSize = InputFieldSize.LARGE,
                    enabled = !state.loading,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                    errorText = state.errorMessage,
                    onDoneImeAction = {
                        if (state.enableContinue) {
                            onEventSent(EmailLoginContract.Event.Button.ContinueClicked)
                        }
                    }
                ),
                onValueChange = { value ->
                    onEventSent(
                        EmailLoginContract.Event.OnEmailChange(
                            value.trim()
                        )
                    )
                }
            )
            VerticalSpacer(height = AtherSpacing.medium)
            // Sends LoginWithNumberClicked with false; what that flag means is left to whoever
            // handles the event.
            AtherButtons.TextButton(
                text = stringResource(id = R.string.login_with_mobile_number),
                options = TextButtonOptions(
                    buttonType = TextButtonType.LINK_BUTTON
                ),
                onClick = {
                    onEventSent(EmailLoginContract.Event.Button.LoginWithNumberClicked(false))
                }
            )
            VerticalSpacer(height = AtherSpacing.medium)
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both enabled and the loading spinner come straight from state, so the button only
            // changes when a new State arrives after the handler processes ContinueClicked.
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.continue_text),
                options = ButtonOptions(
                    buttonSize = ButtonSize.LARGE,
                    isLoading = state.loading,
                    enabled = state.enableContinue
                ),
                onClick = {
                    onEventSent(EmailLoginContract.Event.Button.ContinueClicked)
                }
            )
            VerticalSpacer(height = AtherSpacing.medium)
            // The agreement and privacy URLs are passed through from state unchanged.
            TermsAndConditionText(
                userAgreementUrl = state.userAgreementUrl,
                privacyPolicyUrl = state.privacyPolicyUrl,
            )
        }
    }
}

@Preview
@Composable
private fun EmailLoginPreview() {
    AppTheme {
        Surface {
            val focusRequester = remember {
                FocusRequester()
            }
            // The preview uses a default State and prints each event, so events fired from the
            // preview show up in the output rather than reaching a handler.
            EmailLoginView(state = EmailLoginContract.State(), focusRequester = focusRequester,
                onEventSent = {
                    println("$it")
                }
            )
        }
    }
}
