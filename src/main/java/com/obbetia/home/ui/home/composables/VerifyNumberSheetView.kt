/*
 * Shows a prompt that asks the user to confirm a phone number, with a title, a divider, the number
 * with its local part masked, and two equal-width buttons. It keeps no state of its own. The
 * caller supplies the number, decides whether the confirm button is enabled, and handles both
 * clicks through the callbacks.
 */
package com.obbetia.home.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.common.utils.maskPhoneNumber
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R

/**
 * Both callbacks are passed straight to the buttons. Only the confirm button can be disabled,
 * through yesEnabled; the "no, update" button is always enabled.
 */
@Composable
fun VerifyNumberSheetView(
    modifier: Modifier = Modifier,
    countryCode: String,
    number: String,
    yesEnabled: Boolean,
    onNoUpdateClick: () -> Unit,
    onYesCorrectClick: () -> Unit
) {
    // The caller's modifier is applied before background and fillMaxWidth, so any padding the
    // caller adds sits outside the coloured surface.
    Column(
        modifier.background(
            color = AtherColorTokens.Surface.Default.primaryLight
        ).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AtherSpacing.medium)
        Text(
            text = stringResource(R.string.verify_your_mobile_number),
            style = AtherTypography.headline1Med
        )
        VerticalSpacer(AtherSpacing.xLarge)
        HorizontalDivider(modifier = Modifier.background(color = AtherColorTokens.Stroke.primaryLight))
        Column(
            modifier = Modifier
                .padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Only the number goes through maskPhoneNumber; the country code is shown as given.
            // For example, "+91" and "1234567890" produce "+91 " followed by the masked form of
            // "1234567890". That combined string fills the format placeholder in the resource
            // text.
            Text(
                text = stringResource(R.string.did_we_get_your_digits_right).format(
                    "$countryCode ${number.maskPhoneNumber()}"
                ),
                style = AtherTypography.body2Reg.copy(
                    color = AtherColorTokens.Text.disabled,
                    lineHeight = 19.6.sp
                )
            )
            VerticalSpacer(AtherSpacing.xLarge)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight(1f), so each takes half of the row width that remains
                // after the small spacer.
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.no_update),
                    options = ButtonOptions(
                        buttonType = ButtonType.OUTLINE,
                    ),
                    onClick = onNoUpdateClick
                )
                HorizontalSpacer(AtherSpacing.small)
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.yes_correct),
                    options = ButtonOptions(enabled = yesEnabled),
                    onClick = onYesCorrectClick
                )
            }
        }

    }
}

/**
 * Wraps the view in AppTheme so that the design tokens resolve in the preview.
 */
@Preview
@Composable
private fun VerifyNumberSheetPreview() {
    AppTheme {
        VerifyNumberSheetView(
            countryCode = "+91",
            number = "1234567890",
            yesEnabled = true,
            onNoUpdateClick = {},
            onYesCorrectClick = {}
        )
    }
}
