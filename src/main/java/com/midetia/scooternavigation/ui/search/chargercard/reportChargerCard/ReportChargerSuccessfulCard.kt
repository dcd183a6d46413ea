/*
 * Shows a confirmation card: a success icon, a thank-you heading, a secondary message and a large
 * full-width button, stacked in one column. The card keeps no state. Its only action is the
 * button, which calls the caller's onDismiss, so the caller must hide it.
 */
package com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R

@Composable
fun ReportChargerSuccessfulCard(onDismiss: () -> Unit) {

    // The column fills the width on the light primary surface. Its children are centered
    // horizontally, so the icon, both texts and the button share one center line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(resId = R.drawable.ic_success)
        // Spacing runs xLarge, small, xLarge. This keeps the heading and message together as one
        // block, set apart from the icon and the button.
        VerticalSpacer(AtherSpacing.xLarge)
        Text(
            text = stringResource(id = R.string.thank_you),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.title3Med
        )

        VerticalSpacer(AtherSpacing.small)

        Text(
            text = stringResource(id = R.string.our_team_will_be_looking_into_this_issue_shortly),
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.body2Reg
        )

        VerticalSpacer(AtherSpacing.xLarge)

        // The tap only forwards to onDismiss. Nothing here removes the card, so a caller that
        // ignores the callback leaves it on screen.
        AtherButtons.Button(
            onClick = { onDismiss() },
            text = stringResource(id = R.string.okay),
            options = ButtonOptions(buttonSize = ButtonSize.LARGE),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ReportChargerSuccessfulCardPreview() {
    AppTheme {
        // The trailing lambda is onDismiss, left empty so tapping the button in the preview does
        // nothing.
        ReportChargerSuccessfulCard {
        }
    }
}
