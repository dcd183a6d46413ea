package com.obbetia.home.ui.home.composables.rangeCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R

/**
 * The range left in the selected mode, in km, as the large figure of the range card; the caller's
 * modifier carries the swipe that changes mode. While charging the figure is shown in the
 * secondary colour.
 */
@Composable
fun RangeIndicatorView(
    modifier: Modifier = Modifier,
    currentRange: String?,
    isCharging: Boolean,
) {
    Row(
        modifier = modifier
            .padding(vertical = AtherSpacing.medium)
            .testTag("range_indicator"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        val color = if (isCharging) AtherColorTokens.Text.secondary else AtherColorTokens.Text.primaryOnLight
        Text(
            text = currentRange?.takeIf { it.isNotBlank() } ?: "--",
            style = AtherTypography.title1Med.copy(color = color),
        )
        Text(
            modifier = Modifier.padding(start = AtherSpacing.xxSmall),
            text = stringResource(R.string.km),
            style = AtherTypography.headline2Reg.copy(color = color),
        )
    }
}
