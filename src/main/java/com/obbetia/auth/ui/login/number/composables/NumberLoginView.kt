/*
 * Renders the phone-number login form from a NumberLoginContract.State and reports each user
 * action back through onEventSent as a NumberLoginContract.Event, keeping no form state of its own
 * beyond the scroll position. Data flows one way: the caller supplies the state, the view draws
 * the country code, number, error and buttons from it, and each edit goes back as an event for the
 * caller to turn into the next state. Focus is shared with the caller through the passed
 * FocusRequester and FocusManager. A private preview draws the form with fixed sample state.
 */
package com.obbetia.auth.ui.login.number.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.obbetia.auth.R
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.composables.TermsAndConditionText
import com.obbetia.auth.ui.composables.countryCode.CountryCodeFieldView
import com.obbetia.auth.ui.login.number.NumberLoginContract
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun NumberLoginView(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    state: NumberLoginContract.State,
    onEventSent: (event: NumberLoginContract.Event) -> Unit
) {
    // The effect is keyed on the negated flag, so it restarts whenever the bottom sheet opens or
    // closes. The inner check acts only when the sheet is hidden, which covers first composition
    // and each dismissal, so the number field regains focus after a sheet closes. Opening the
    // sheet restarts the effect, but it then does nothing.
    LaunchedEffect(state.showBottomSheet.not()) {
        if (state.showBottomSheet.not()) {
            // The requester is attached to the number field below in the same composition, and the
            // effect runs after that composition is applied. Removing that modifier would leave
            // this call with no target.
            focusRequester.requestFocus()
        }
    }
    // The padding comes after verticalScroll, so it is applied inside the scrolling content rather
    // than around the viewport.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            //Title
            Text(
                text = stringResource(id = R.string.enter_mobile_number),
                style = AtherTypography.title2Med,
            )
            VerticalSpacer(height = AtherSpacing.xxLarge)
            Column {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The label joins the display name and dial code with a space, so "India" and
                    // "+91" give "India +91". The field is read-only while loading, and a click
                    // only sends CountryCodeClicked for the caller to act on.
                    CountryCodeFieldView(
                        modifier = Modifier.weight(1f),
                        countryCode = state.displayCountryName + " " + state.countryCode,
                        readOnly = state.loading,
                    ) {
                        onEventSent(NumberLoginContract.Event.TextField.CountryCodeClicked)
                    }
                    HorizontalSpacer(width = AtherSpacing.small)
                    // The weights 1 and 1.4 split the row width left after the spacer, so the
                    // number field gets 1.4/2.4, about 58%, and the country field about 42%. Typed
                    // text is trimmed before it is sent, so " 98765 " arrives as "98765", and the
                    // field shows whatever state.number the caller returns.
                    AtherInputField(
                        value = state.number,
                        label = stringResource(id = R.string.mobile_number),
                        modifier = Modifier
                            .weight(1.4f)
                            .focusRequester(focusRequester)
                            .semantics {
                                // This gives the field a fixed semantics label that does not
                                // depend on locale, so semantics-based lookups can match it.
                                contentDescription = "mobile_number_text_field"
                            },
                        options = InputFieldOptions(
                            inputFieldSize = InputFieldSize.LARGE,
                            enabled = !state.loading,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                            onDoneImeAction = {
                                if (state.enableContinue) {
                                    // The keyboard Done action submits only under the same
                                    // condition that enables the Continue button; otherwise the
                                    // key press is ignored. Unlike the button, it does not clear
                                    // focus.
                                    onEventSent(NumberLoginContract.Event.Button.ContinueClicked)
                                }
                            }
                        ),
                        onValueChange = {
                            onEventSent(
                                NumberLoginContract.Event.TextField.OnNumberChange(
                                    it.trim().toString()
                                )
                            )
                        },
                    )
                }

                // An empty message means no error, as in the preview, so the error row and its
                // spacing are left out entirely.
                if (state.errorMessage.isNotEmpty()) {
                    VerticalSpacer(height = AtherSpacing.xxSmall)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon has no content description because the text beside it carries
                        // the message.
                        Icon(
                            painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_info_16),
                            contentDescription = null,
                            tint = AtherColorTokens.Icons.error
                        )
                        HorizontalSpacer(width = AtherSpacing.xxSmall)
                        Text(
                            state.errorMessage,
                            style = AtherTypography.headline3Reg.copy(
                                color = AtherColorTokens.Text.error
                            )
                        )
                    }
                }
            }
            VerticalSpacer(height = AtherSpacing.medium)
            AtherButtons.TextButton(
                text = stringResource(id = R.string.login_with_email),
                options = TextButtonOptions(buttonType = TextButtonType.LINK_BUTTON)
            ) {
                onEventSent(NumberLoginContract.Event.Button.LoginWithEmailClicked(false))
            }
            VerticalSpacer(height = AtherSpacing.medium)
        }
        // This group holds the Continue button and the terms links. Within the outer SpaceBetween
        // column, it follows the form group.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Continue button and terms
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.continue_text),
                options = ButtonOptions(
                    buttonSize = ButtonSize.LARGE,
                    enabled = state.enableContinue,
                    isLoading = state.loading,
                )
            ) {
                // The event is sent first. Then clearFocus(true) forces focus off the number
                // field, closing the keyboard while the request runs.
                onEventSent(NumberLoginContract.Event.Button.ContinueClicked)
                focusManager.clearFocus(true)
            }
            VerticalSpacer(height = AtherSpacing.medium)
            // Both links come straight from state, and this view does not check them; the preview
            // passes empty strings.
            TermsAndConditionText(
                userAgreementUrl = state.userAgreementUrl,
                privacyPolicyUrl = state.privacyPolicyUrl
            )
        }
    }
}

//Previews Number Login View
@Preview(name = "Auth:Number_Login Screen")
@PreviewLightDark
@Composable
private fun NumberLoginPreview() {
    AppTheme {
        // The sample state uses "India" and "+91", which show as "India +91", and an empty
        // errorMessage, which hides the error row. With enableContinue true and loading false, the
        // Continue button is shown active. The preview takes the ambient focus manager and creates
        // a new requester.
        NumberLoginView(
            state = NumberLoginContract.State(
                number = "3333333400",
                displayCountryName = "India",
                showBottomSheet = false,
                validNumber = true,
                loading = false,
                enableContinue = true,
                bottomSheetContent = BottomSheetType.NOT_FOUND,
                errorMessage = "",
                supportNumber = "",
                isoCode = "IN",
                userAgreementUrl = "",
                privacyPolicyUrl = "",
                countryCodeList = emptyList(),
                countryCode = "+91"
            ),
            onEventSent = {},
            focusManager = LocalFocusManager.current,
            focusRequester = FocusRequester()
        )
    }
}
