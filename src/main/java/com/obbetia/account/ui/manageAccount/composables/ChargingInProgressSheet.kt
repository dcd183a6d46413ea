/*
 * Shows a centered, padded column with an illustration, a title, explanatory body text and a
 * full-width button. The button hands control back to the caller through onBackClicked. The
 * composable holds no state, so any dismissal or navigation is left to that callback.
 */
package com.obbetia.account.ui.manageAccount.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.account.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun ChargingInProgressSheet(onBackClicked: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge
            )
    ) {
        // Unspecified tint keeps the drawable's own colors instead of tinting it with the current
        // content color, and the null description makes accessibility services skip it as
        // decorative.
        Icon(painterResource(R.drawable.img_charging_in_progress),contentDescription = null, tint = Color.Unspecified)
        VerticalSpacer(AtherSpacing.xLarge)
        Text(text = "Charging in progress", style = AtherTypography.title3Med, color = AtherColorTokens.Text.primaryOnLight, textAlign = TextAlign.Center)
        VerticalSpacer(AtherSpacing.small)
        // Color, alignment and line height are merged into a copy of the body style, so the 19.6
        // sp line height replaces the style's own.
        Text(text = stringResource(R.string.charging_in_progress_manage_account), style = AtherTypography.body2Reg.copy(color = AtherColorTokens.Text.primaryOnLight, textAlign = TextAlign.Center, lineHeight = 19.6.sp
        ))
        VerticalSpacer(AtherSpacing.xLarge)
        // Each tap calls onBackClicked directly, with no local handling.
        AtherButtons.Button(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.go_back), onClick = onBackClicked)
    }
}

@Preview(showBackground = true)
@Composable
private fun ChargingInProgressSheetPreview() {
    // AppTheme wraps the preview so the theme is in place, and the empty lambda makes the button
    // do nothing there.
    AppTheme {
        ChargingInProgressSheet(onBackClicked = {})
    }
}
