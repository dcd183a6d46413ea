/*
 * Draws the screen where the user adds or changes a mobile number, as a stateless Compose view
 * driven wholly by AddOrUpdateContract.State. The screen type picks the title and subtitle, the
 * loading flag locks the inputs, and a non-empty error message adds a warning row under the
 * fields. Nothing here changes state: country clicks, number edits and Continue, from the button
 * or the keyboard's Done key, each go out as AddOrUpdateContract events through onEventSent.
 * Whatever receives them must pass back a new State for the view to redraw.
 */
package com.obbetia.auth.ui.addOrUpdate.composables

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.auth.R
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract
import com.obbetia.auth.ui.composables.countryCode.CountryCodeFieldView
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The caller owns all state. A typed digit only appears once the caller has handled OnNumberChange
 * and recomposed this view with the new number.
 */
@Composable
fun AddOrUpdateView(
    modifier: Modifier = Modifier,
    state: AddOrUpdateContract.State,
    onEventSent: (AddOrUpdateContract.Event) -> Unit
) {

    // The when is used as an expression, so it must cover every ScreenType. A new enum value will
    // not compile until it gets its own title and subtitle pair here.
    val (title, subtitle) = when (state.screenType) {
        ScreenType.ADD -> {
            stringResource(id = R.string.add_a_mobile_number) to
                    stringResource(id = R.string.enter_and_verify_your_mobile_number_for_breezy_logins)
        }

        ScreenType.UPDATE -> {
            stringResource(id = R.string.update_your_mobile_number) to
                    stringResource(id = R.string.enter_and_verify_your_new_mobile_number)
        }
    }

    // SpaceBetween puts the form group first and the Continue button after it. verticalScroll lets
    // the column scroll when its content is taller than the space it is given.
    Column(
        modifier = modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                style = AtherTypography.title2Med,
            )

            VerticalSpacer(AtherSpacing.xLarge)

            Text(
                text = subtitle,
                style = AtherTypography.body2Reg.copy(
                    color = AtherColorTokens.Text.secondary,
                    lineHeight = 19.6.sp
                )
            )

            VerticalSpacer(AtherSpacing.xxLarge)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The weights split the row width left after the spacer in a 1 : 1.4 ratio. The
                // country field gets 1/2.4, about 42%, and the number field gets 1.4/2.4, about
                // 58%.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {

                    // The label joins the display name and code with one space, so a name "X" and
                    // code "+1" show as "X +1". The field is read-only while a request is loading
                    // and always in UPDATE mode. So the country can only be picked when adding a
                    // number.
                    CountryCodeFieldView(
                        modifier = Modifier.weight(weight = 1f),
                        countryCode = state.displayCountryName + " " + state.countryCode,
                        readOnly =  state.loading || state.screenType == ScreenType.UPDATE,
                        onClick = {
                            onEventSent(AddOrUpdateContract.Event.TextField.CountryCodeClicked)
                        }
                    )

                    HorizontalSpacer(AtherSpacing.small)

                    // The text is trimmed before it is sent, so " 12345 " arrives as "12345".
                    // Spaces typed inside the number are kept. The field is disabled while
                    // loading, matching the read-only country field.
                    AtherInputField(
                        modifier = Modifier
                            .weight(weight = 1.4f)
                            .semantics {
                                // The field gets a fixed, untranslated semantics description
                                // instead of one from string resources.
                                contentDescription = "mobile_number_text_field"
                            },
                        value = state.number,
                        label = stringResource(R.string.mobile_number),
                        options = InputFieldOptions(
                            inputFieldSize = InputFieldSize.LARGE,
                            enabled = !state.loading,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                            onDoneImeAction = {
                                if (state.enableContinue) {
                                    // This mirrors the button's enabled flag. Pressing Done sends
                                    // ContinueClicked only when enableContinue is true, so the
                                    // keyboard cannot send it while the button is disabled.
                                    onEventSent(AddOrUpdateContract.Event.Button.ContinueClicked)
                                }
                            },
                        ),
                        onValueChange = {
                            onEventSent(
                                AddOrUpdateContract.Event.TextField.OnNumberChange(number = it.trim()
                                    .toString())
                            )
                        }
                    )

                }

                // An empty string means there is no error. Any other text adds the info icon and
                // the message in error colours, which pushes the content below it down.
                if (state.errorMessage.isNotEmpty()) {

                    VerticalSpacer(AtherSpacing.xxSmall)

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Icon(
                            painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_info_16),
                            contentDescription = null,
                            tint = AtherColorTokens.Icons.error,
                        )

                        HorizontalSpacer(AtherSpacing.xxSmall)

                        Text(
                            text = state.errorMessage,
                            style = AtherTypography.headline3Reg.copy(
                                color = AtherColorTokens.Text.error
                            )
                        )

                    }

                }

                // This spacing follows the error row when there is one, and the input row
                // otherwise.
                VerticalSpacer(AtherSpacing.xxLarge)

            }

        }

        // enableContinue controls whether the button can be pressed, and loading shows its
        // progress state. A click sends the same ContinueClicked event as the Done key.
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.continue_text),
            options = ButtonOptions(
                buttonSize = ButtonSize.LARGE,
                enabled = state.enableContinue,
                isLoading = state.loading,
            ),
            onClick = {
                onEventSent(AddOrUpdateContract.Event.Button.ContinueClicked)
            },
        )

    }

}

/**
 * Only screenType is set here, so every other State field uses its default value. The event
 * callback ignores everything sent to it.
 */
@Preview
@Composable
private fun AddOrUpdatePreview() {
    AppTheme {
        AddOrUpdateView(
            state = AddOrUpdateContract.State(
                screenType = ScreenType.ADD
            ),
            onEventSent = {}
        )
    }
}
