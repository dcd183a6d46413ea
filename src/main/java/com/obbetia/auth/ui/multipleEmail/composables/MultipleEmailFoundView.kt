/*
 * Shows a screen that asks the user to keep one email address and tells them how many addresses
 * are linked, using state.linkedNumber. The view holds no state of its own: it draws every field
 * from the passed State and reports each edit and the continue tap upward through onEventSent. The
 * caller owns the FocusRequester, and the view moves focus to the email field whenever the bottom
 * sheet is not shown. The preview renders the view with a default State inside AppTheme.
 */
package com.obbetia.auth.ui.multipleEmail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.auth.R
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract.Event
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract.State
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun MultipleEmailFoundView(
    modifier: Modifier=Modifier,
    state: State,
    focusRequester: FocusRequester,
    onEventSent: (Event) -> Unit,
) {
    // The effect is keyed on the negated flag, so it restarts whenever showBottomSheet flips, and
    // it requests focus only when the flag is false; this covers both the first composition and
    // each time the sheet closes. The focusRequester is attached to the input field in the same
    // composition, and effects run after composition, so the requester is attached before
    // requestFocus runs.
    LaunchedEffect(!state.showBottomSheet) {
        if(!state.showBottomSheet)
        {
            focusRequester.requestFocus()

        }
    }
    // The background is applied before the scroll and padding, so its colour also fills the padded
    // edges; the padding comes after verticalScroll, so it scrolls along with the content.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxSize().verticalScroll(state = rememberScrollState()).padding(horizontal = AtherSpacing.Medium, vertical = AtherSpacing.XLarge),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start

    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start


            ) {
            //title
            Text(
                text = stringResource(R.string.keep_one_sweep_the_rest),
                style = AtherTypography.title2Med,
            )
            VerticalSpacer(AtherSpacing.XLarge)

            //Description


            Text(
                text = String.format(stringResource(R.string.found_multiple_email_ids_linked),state.linkedNumber),
                style = AtherTypography.body2Reg.copy(
                    color = AtherColorTokens.Text.secondary,
                    lineHeight = 19.6.sp
                )
            )
            VerticalSpacer(AtherSpacing.XLarge)

            // EditText
            AtherInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .semantics { contentDescription = "multiple_email_text_field" },
                value = state.email,
                label = stringResource(R.string.email_address),
                options = InputFieldOptions(
                    inputFieldSize = InputFieldSize.LARGE,
                    readOnly = state.loading,
                    errorText = state.errorMessage
                ),
                onValueChange = {
                   onEventSent(Event.OnEmailChange(it.trim()))
                },
            )
            VerticalSpacer(AtherSpacing.XLarge)

        }

            // The button only sends ContinueClicked, and state.enableContinue alone decides
            // whether a tap is allowed.
            AtherButtons.Button(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.continue_text),
                options = ButtonOptions(
                    buttonSize = ButtonSize.LARGE,
                    enabled = state.enableContinue,
                    isLoading = state.loading,
                ),
            ) {
                onEventSent(Event.Button.ContinueClicked)
            }



    }


}

@Preview
@Composable
private fun MultipleEmailFoundPreview() {
    AppTheme {
        // State() builds here with no arguments, which relies on every State property having a
        // default.
        MultipleEmailFoundView(
            modifier = Modifier.fillMaxSize(),
            state= State(

            ),
            focusRequester = FocusRequester(),
            onEventSent = {}
        )
    }
}
