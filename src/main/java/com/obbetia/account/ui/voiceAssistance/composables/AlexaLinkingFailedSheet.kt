/*
 * Shows a sheet for a failed account link: a headline, a divider, then an illustration, a message
 * and a full-width retry button. The sheet keeps no state, and the caller's onAuthorize callback
 * runs when the button is tapped. A preview renders it inside the app theme.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.account.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

/**
 * onAuthorize goes straight to the button's onClick, so the caller decides what a retry does.
 */
@Composable
fun AlexaLinkingFailedSheet(
    onAuthorize:() -> Unit
) {

    // Only this outer column paints a background, and the inner column and divider draw on top of
    // it.
    Column(
        modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        Text(
            stringResource(id = R.string.couldn_t_link),
            modifier = Modifier
                .padding(top = AtherSpacing.medium, bottom = AtherSpacing.xLarge),
            style = AtherTypography.headline1Med
        )


        // The divider sits outside the padded inner column, so it is not inset by that column's
        // horizontal padding.
        HorizontalDivider()

        Column(modifier = Modifier
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),horizontalAlignment = Alignment.Start) {
            Image(
                modifier = Modifier.aspectRatio(2.523077f),
                painter = painterResource(id = R.drawable.img_linking_failed),
                contentDescription = null
            )

            VerticalSpacer(AtherSpacing.xxLarge)

            Text(
                text = stringResource(R.string.oops_could_not_link_your_ather_account_to_alexa),
                style = AtherTypography.body2Reg
            )

            VerticalSpacer(AtherSpacing.xLarge)

            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.try_again),
                onClick = onAuthorize
            )
        }
    }

}

@Preview
@Composable
private fun AlexaLinkingFailedSheetPreview() {
    AppTheme {
        // The empty lambda makes the button do nothing in the preview.
        AlexaLinkingFailedSheet(onAuthorize = {})

    }
}
