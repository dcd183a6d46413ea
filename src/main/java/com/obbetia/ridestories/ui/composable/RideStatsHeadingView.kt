/*
 * Draws a heading in the primary-on-dark text colour, with a weight chosen by the bold flag. A
 * preview renders it inside RideStatsTheme.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme

@Composable
fun RideStatsHeading(modifier: Modifier = Modifier, heading: String, bold: Boolean = false) {
    Text(
        modifier = modifier,
        text = heading,
        color = AtherColorTokens.Text.primaryOnDark,
        style = if (bold) AtherTypography.headline2Med else AtherTypography.headline2Reg
    )
}


@Preview
@Composable
private fun RideStatsHeadingPreview() {
    RideStatsTheme {
        RideStatsHeading(heading = "Your recent ride", bold = true)
    }
}
