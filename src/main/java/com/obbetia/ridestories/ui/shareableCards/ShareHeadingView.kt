/*
 * Lays out a header row with a title at the start and a close icon at the end, pushed apart by
 * SpaceBetween and vertically centered. The title defaults to the localized share string, resolved
 * during composition, and callers can pass other text. Tapping the icon calls onDismiss. The
 * preview shows the default title inside the app theme.
 */
package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R

@Composable
fun ShareHeadingView(
    title: String = stringResource(R.string.share),
    onDismiss: () -> Unit
)
{
    Row(
        modifier = Modifier
            .padding(AtherSpacing.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = title,
            color = AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.title2Med
        )

        // Unlike the footer action, this uses the standard clickable, so taps show a ripple. Only
        // the icon, not the whole row, is the tap target, and its drawable comes from the design
        // system's resources rather than this module's.
        Icon(
            resId = com.obbetia.designsystem.R.drawable.ic_close_16,
            tint = AtherColorTokens.Icons.primaryOnDark,
            modifier = Modifier
                .size(AtherSpacing.large)
                .clickable {
                    onDismiss()
                }
        )
    }
}

@Preview
@Composable
private fun ShareHeadingViewPreview() {
    RideStatsTheme {
        ShareHeadingView {}
    }
}
