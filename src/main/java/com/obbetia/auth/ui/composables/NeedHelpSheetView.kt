/*
 * Builds a help sheet for users who cannot log in. It shows a centered headline, a divider, a
 * support prompt, and a row of two outlined buttons for calling or emailing support. The view
 * holds no state of its own. It passes each tap to the callback the caller supplies, so what
 * calling or emailing actually does is decided outside this code. A preview renders it inside the
 * app theme with callbacks that do nothing.
 */
package com.obbetia.auth.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.auth.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun NeedHelpSheetView(
    modifier: Modifier = Modifier,
    onCallUsClicked: () -> Unit,
    onEmailUsClicked: () -> Unit
) {

    // The caller's modifier comes first in the chain, so any padding it adds is applied before the
    // background; in the preview the padded margin therefore stays unpainted.
    Column(
        modifier = modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxWidth()
        ,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AtherSpacing.medium)
        // copy keeps the rest of the headline style and only overrides the line height.
        Text(
            text = stringResource(R.string.trouble_logging_in_account),
            style = AtherTypography.headline1Med.copy(lineHeight = 19.2.sp),
            textAlign = TextAlign.Center
        )
        VerticalSpacer(AtherSpacing.xLarge)
        // The divider sits in the outer column, outside the padded inner column, so it spans the
        // sheet's full width.
        HorizontalDivider(modifier = Modifier.background(AtherColorTokens.Stroke.primaryLight))

        // This padding insets only the prompt and the buttons, not the headline or the divider
        // above.
        Column(
            modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.reach_out_to_our_support_team),
                style = AtherTypography.body2Reg.copy(color = AtherColorTokens.Text.secondary, lineHeight = 19.6.sp)
            )
            VerticalSpacer(AtherSpacing.xLarge)

            // Both buttons have weight 1f and the spacer has none, so the buttons split whatever
            // width remains after the small gap into two equal halves.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The click goes straight to the caller's callback with no extra handling.
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = (stringResource(R.string.call_us)),
                    options = ButtonOptions(
                        buttonType = ButtonType.OUTLINE,
                        leadingIcon = com.obbetia.designsystem.R.drawable.ic_phone_16,
                        leadingIconColor = AtherColorTokens.Icons.primaryOnLight
                    ),
                    onClick = onCallUsClicked
                )

                HorizontalSpacer(AtherSpacing.small)

                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = (stringResource(R.string.email_us)),
                    options = ButtonOptions(
                        buttonType = ButtonType.OUTLINE,
                        leadingIcon = com.obbetia.designsystem.R.drawable.ic_mail_16,
                        leadingIconColor = AtherColorTokens.Icons.primaryOnLight
                    ),
                    onClick = onEmailUsClicked
                )

            }
        }

    }
}

@Preview
@Composable
private fun NeedHelpPreview() {
        // AppTheme supplies the theme values that the design-system components read.
        AppTheme {
            NeedHelpSheetView(
                modifier = Modifier.fillMaxSize().padding(AtherSpacing.medium),
                onCallUsClicked = {},
                onEmailUsClicked = {}
            )
        }
}
