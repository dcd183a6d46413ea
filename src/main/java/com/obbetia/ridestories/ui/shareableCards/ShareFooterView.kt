/*
 * Draws a full-width, centered column with a share icon above a "share via" label, and makes the
 * whole column a single tap target that calls the supplied callback without a ripple. The view
 * holds no state, and the caller decides what the action does. The preview renders it inside the
 * app theme with an empty callback.
 */
package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R

@Composable
fun ShareFooterAction(
    modifier: Modifier = Modifier,
    actionCapture: () -> Unit
) {
    // The click handler is on the column, so taps on the icon, the label or the gap between them
    // all invoke actionCapture; the caller's modifier is applied before fillMaxWidth.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable {
                actionCapture()
            },
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding comes before size, so the icon keeps the full AtherSpacing.large size and the
        // padding adds space around it.
        Icon(
            resId = R.drawable.ic_share,
            modifier = Modifier
                .padding(AtherSpacing.xxSmall)
                .size(AtherSpacing.large)
        )

        Text(
            text = stringResource(R.string.share_via),
            color = AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.headline3Reg
        )

    }
}

@Preview
@Composable
private fun ShareFooterActionPreview() {
    RideStatsTheme {
        ShareFooterAction() {}
    }
}
