/*
 * Renders a stateless form for adding or updating an emergency contact, with fields for name,
 * country code and mobile number, and turns each user action into an Event passed to onEventSent.
 * The composable holds no state of its own. Each field shows the value the caller passes in, and
 * each edit sends an AddContactValueChange that carries all three values with the edited one
 * swapped in, so the receiver can rebuild the whole form from a single event. Saving goes out as
 * SaveEmergencyContacts from either the keyboard Done action or the button, and both paths check
 * isButtonEnabled first.
 */
package com.obbetia.home.ui.liveLocationTrack.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Event

/**
 * Because the fields show name, mobileNumber and countryCode as given, typed text appears on
 * screen only after the caller recomposes with the updated values. isNew only picks the button
 * label: true shows add_emergency_contact and false shows update. isButtonEnabled and isLoading
 * are passed on to the button options, and isButtonEnabled also gates the Done action.
 */
@Composable
fun AddContactBottomSheet(
    modifier: Modifier = Modifier,
    name: String = "",
    mobileNumber: String = "",
    countryCode: String = "",
    isNew: Boolean,
    isButtonEnabled: Boolean,
    isLoading: Boolean = false,
    errorMessage: String = "",   // optional error text
    onEventSent: (event: Event) -> Unit
) {

    // The caller's modifier is applied only to this outer column. The title, divider and inner
    // form each start from a fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title fills the width and is centred, with extra-large bottom padding before the
        // divider. The 19.2sp size replaces the font size from headline1Med, and the colour comes
        // from the primary on-light text token.
        Text(
            modifier = Modifier
                .padding(bottom = AtherSpacing.XLarge)
                .fillMaxWidth(),
            text = stringResource(R.string.add_an_emergency_contact),
            style = AtherTypography.headline1Med.copy(
                fontSize = 19.2.sp,
                color = AtherColorTokens.Text.primaryOnLight
            ),
            textAlign = TextAlign.Center
        )

        // The divider spans the full outer width because it sits outside the padded inner column.
        HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)

        // The inner column adds medium horizontal and extra-large vertical padding around the
        // fields, the optional error row and the save button.
        Column(
            modifier = Modifier.padding(
                horizontal = AtherSpacing.Medium,
                vertical = AtherSpacing.XLarge
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Name
            AtherInputField(
                value = name,
                label = stringResource(R.string.name),
                inputFieldOptions = InputFieldOptions(
                    keyboardType = KeyboardType.Text
                ),
                onValueChange = {
                    onEventSent(
                        Event.AddContactValueChange(
                            it,
                            mobileNumber,
                            countryCode
                        )
                    )
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_contact),
                        contentDescription = "Leading Icon",
                        modifier = Modifier.noRippleClickable {
                            // Tapping the contact icon sends AddContactFromContactList with no
                            // field values. This is a separate path from typing a name, which
                            // sends AddContactValueChange.
                            onEventSent(
                                Event.AddContactFromContactList
                            )
                        },
                        tint = Color.Unspecified
                    )
                }
            )

            // Country Code + Mobile Number
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AtherSpacing.Small),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                // Country Code (editable)
                AtherInputField(
                    modifier = Modifier
                        .weight(0.4f),
                    value = countryCode,
                    label = stringResource(com.obbetia.auth.R.string.country),
                    options = InputFieldOptions(
                        inputFieldSize = InputFieldSize.LARGE,
                        keyboardType = KeyboardType.Phone,
                    ),
                    onValueChange = { newValue ->
                        if (newValue.length <= 4) {
                            // Edits whose text is longer than 4 characters are dropped without
                            // sending an event. Because the field only shows the countryCode it is
                            // given, the visible value stays at the last accepted text. An input
                            // of "+9779" (5 characters) is ignored, while "+977" (4 characters) is
                            // sent. The "+" may arrive with the digits, and the limit
                            // counts whatever text the field passes on.
                            onEventSent(
                                Event.AddContactValueChange(
                                    name,
                                    mobileNumber,
                                    newValue
                                )
                            )
                        }
                    }
                )

                // The row splits the width left after this spacer by the weights 0.4 and 1. With
                // 280dp left, the country field gets 0.4/1.4 of it (80dp) and the number field
                // gets 200dp.
                HorizontalSpacer(width = AtherSpacing.Small)

                // Mobile Number
                AtherInputField(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            // The field gets a fixed, non-localised content description, so it can
                            // be found by that exact string.
                            contentDescription = "mobile_number_text_field"
                        },
                    value = mobileNumber,
                    label = stringResource(com.obbetia.auth.R.string.mobile_number),
                    options = InputFieldOptions(
                        inputFieldSize = InputFieldSize.LARGE,
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                        onDoneImeAction = {
                            if (isButtonEnabled) {
                                // Done on the number keyboard sends the same event as the save
                                // button, with arguments in the order name, countryCode,
                                // mobileNumber. This differs from the order name, mobileNumber,
                                // countryCode used by AddContactValueChange. When isButtonEnabled
                                // is false, pressing Done sends nothing.
                                onEventSent(
                                    Event.SaveEmergencyContacts(
                                        name,
                                        countryCode,
                                        mobileNumber
                                    )
                                )
                            }
                        }
                    ),
                    onValueChange = {
                        onEventSent(
                            Event.AddContactValueChange(
                                name,
                                it,
                                countryCode
                            )
                        )
                    }
                )
            }
            // With isNotBlank, both the empty default and whitespace-only text such as "  " hide
            // the error row, so only visible text produces it.
            if (errorMessage.isNotBlank()) {
                Row(
                    modifier = Modifier.padding(top = AtherSpacing.Small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spacing token AtherSpacing.Small sets the icon's size, and the icon is
                    // tinted with the error icon colour.
                    Icon(
                        painter = painterResource(com.obbetia.designsystem.R.drawable.ic_info_16),
                        contentDescription = "Error Icon",
                        modifier = Modifier.size(AtherSpacing.Small),
                        tint = AtherColorTokens.Icons.error
                    )
                    HorizontalSpacer(width = AtherSpacing.XxSmall)
                    // The message is shown as given, in error text colour, with headline3Reg at a
                    // 14.4sp size.
                    Text(
                        text = errorMessage,
                        style = AtherTypography.headline3Reg.copy(
                            color = AtherColorTokens.Text.error,
                            fontSize = 14.4.sp
                        ),
                    )
                }
            }
            // Save Button
            AtherButtons.Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AtherSpacing.Medium),
                text = if (isNew) stringResource(R.string.add_emergency_contact)
                else stringResource(R.string.update),
                options = ButtonOptions(
                    enabled = isButtonEnabled,
                    isLoading = isLoading
                ),
                onClick = {
                    if (isButtonEnabled) onEventSent(Event.SaveEmergencyContacts(name, countryCode, mobileNumber))
                }
            )
        }
    }
}

/**
 * The preview shows add mode with a filled country code, a disabled button and error text, so the
 * error row is visible. Name and number keep their empty defaults. onEventSent discards every
 * event, so typing into the preview never changes the fields.
 */
@Preview(showBackground = true)
@Composable
private fun AddContactBottomSheetPreview() {
    AddContactBottomSheet(
        countryCode = "+977",
        isNew = true,
        isButtonEnabled = false,
        isLoading = false,
        errorMessage = "Please enter a valid number",
        onEventSent = {}
    )

}
