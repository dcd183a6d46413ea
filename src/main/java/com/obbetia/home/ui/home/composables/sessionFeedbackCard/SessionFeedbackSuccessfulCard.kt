/*
 * Shows a full-width confirmation card once session feedback has been sent. It stacks a thank-you
 * heading and a divider, then an illustration and a close button, all centered. Its only behavior
 * is passing the button tap to the caller's onCloseClicked lambda. The card holds no state of its
 * own, so the caller decides what closing means. A preview renders it inside the app theme with a
 * callback that does nothing.
 */
package com.obbetia.home.ui.home.composables.sessionFeedbackCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.home.R

/**
 * The image passes a null contentDescription, so accessibility services treat it as decorative and
 * skip it.
 */
@Composable
fun SessionFeedbackSuccessfulCard(onCloseClicked: () -> Unit) {
    // The heading and divider sit in this column with no side padding, so the divider spans the
    // whole card width; only the inner body column adds horizontal padding.
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Heading
        Text(
            modifier = Modifier.padding(top = AtherSpacing.medium, bottom = AtherSpacing.xLarge),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline1Med,
            text = stringResource(R.string.thank_for_your_feedback)
        )

        // Divider
        HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)

        // Body
        Column(
            modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Success image
            Image(
                painter = painterResource(R.drawable.img_successful_feedback),
                contentDescription = null
            )

            // The body column uses Arrangement.Top with no spacing, so this spacer alone separates
            // the image from the button.
            VerticalSpacer(AtherSpacing.xxLarge)

            // Close button
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.close),
                onClick = { onCloseClicked() }
            )
        }
    }
}

/**
 * Used only for IDE previews; nothing in the app calls it.
 */
@Preview
@Composable
fun SessionFeedbackSuccessfulCardPreview() {
    AppTheme {
        // The empty lambda means tapping close in the preview has no effect.
        SessionFeedbackSuccessfulCard(onCloseClicked = {})
    }
}
