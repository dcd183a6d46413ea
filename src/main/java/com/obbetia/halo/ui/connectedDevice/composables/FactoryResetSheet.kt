/*
 * Draws a confirmation sheet for a factory reset: a centered title, a divider, a description and a
 * row with a Continue button and a Cancel button. The sheet keeps no state of its own. It only
 * passes each tap to the callback its caller supplies, so any reset or dismissal happens outside
 * this code. A preview shows it inside AppTheme with callbacks that do nothing.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.halo.R

@Composable
fun FactoryResetSheet(
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Column(
        modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AtherSpacing.medium)
        Text(
            text = stringResource(R.string.factory_reset),
            style = AtherTypography.headline1Med
        )
        VerticalSpacer(AtherSpacing.xLarge)
        HorizontalDivider(
            color =  AtherColorTokens.Stroke.primaryLight,
        )
        // The inner column lines its children up at the start, but the description below sets
        // TextAlign.Center, which centers each wrapped line within the Text's own width.
        Column(modifier = Modifier.padding(
            horizontal = AtherSpacing.medium,
            vertical = AtherSpacing.xLarge,
        ),
        horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.factory_resest_desc),
                style = AtherTypography.body2Reg,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(AtherSpacing.xLarge)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Both buttons take weight 0.5, so they split the row width left after the small
                // spacer equally: 0.5 / (0.5 + 0.5) gives each one half. The Continue label comes
                // from the design system's resources, while Cancel uses this app's resources.
                AtherButtons.Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(id = com.obbetia.designsystem.R.string.continue_text),
                    onClick = onContinueClicked
                )
                HorizontalSpacer(AtherSpacing.small)
                // The OUTLINE button type sets Cancel apart from Continue, which keeps the default
                // button options.
                AtherButtons.Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(id = R.string.cancel),
                    options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                    onClick = onCancelClicked
                )
            }
        }

    }
}
/**
 * The preview passes empty lambdas, so tapping either button does nothing.
 */
@Preview("Factory Reset Sheet Preview")
@Composable
private fun FactoryResetSheetPreview() {
    AppTheme {
        FactoryResetSheet(
            onContinueClicked = {},
            onCancelClicked = {}
        )
    }
}
