/*
 * Renders ride metrics as a value stacked above a caption, and lays three of them in a row spread
 * from edge to edge. `MetricView` and `ShareMetricView` each draw one value with its caption.
 * `MetricViewData`, `RideDetailsMetricView` and `ShareRideMetricViewData` choose which fields of a
 * `RideMetricDetails` fill the three slots. A null details object or field goes through
 * `orNotAvailable` before display, so every row still has three slots.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.model.RideMetricDetails

/**
 * Both colors default to `primaryOnDark`, and callers can override them. `MetricViewData` does
 * this to tint the efficiency slot.
 */
@Composable
fun MetricView(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    descriptionColor: Color = AtherColorTokens.Text.primaryOnDark,
    titleColor: Color = AtherColorTokens.Text.primaryOnDark
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = titleColor,
            style = AtherTypography.headline1Med
        )
        VerticalSpacer(height = AtherSpacing.small)
        Text(
            text = description,
            color = descriptionColor,
            style = AtherTypography.caption1Reg
        )
    }
}

/**
 * Sharing variant: it takes no color parameters, uses smaller text styles, and puts an xSmall gap
 * between value and caption. The caption is always drawn in the secondary text color.
 */
@Composable
fun ShareMetricView(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.body2Med
        )
        VerticalSpacer(height = AtherSpacing.xSmall)
        Text(
            text = description,
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.body3Reg
        )
    }
}

/**
 * Passes `showEfficiency = false`, so the third slot shows average speed. The background is
 * applied before the padding, so the padding falls inside the colored, rounded area.
 */
@Composable
fun RideDetailsMetricView(
    modifier: Modifier = Modifier,
    details: RideMetricDetails?
) {
    MetricViewData(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryAccentDark, AtherRadius.small)
            .padding(horizontal = AtherSpacing.large, vertical = AtherSpacing.xLarge),
        details = details,
        showEfficiency = false
    )
}

/**
 * Always emits exactly three columns: duration, distance, and then either efficiency or average
 * speed. `useDefaultColors` only affects the efficiency column, so it has no effect when
 * `showEfficiency` is false.
 */
@Composable
fun MetricViewData(modifier: Modifier = Modifier,
                   details: RideMetricDetails?,
                   showEfficiency: Boolean = true,
                   useDefaultColors: Boolean = false) {
    // `Absolute.SpaceBetween` pins the first item to the left edge and the last to the right edge.
    // It does this even in right-to-left layouts, because the Absolute arrangements do not mirror.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        MetricView(
            title = (details?.duration).orNotAvailable(),
            description = stringResource(R.string.duration)
        )
        MetricView(
            title = (details?.distance).orNotAvailable(),
            description = stringResource(R.string.distance)
        )
        // Example: `showEfficiency = true` with `useDefaultColors = true` draws both the
        // efficiency value and its caption in the `RideInsights` efficiency color. With
        // `useDefaultColors = false`, both stay `primaryOnDark`.
        if (showEfficiency) {
            MetricView(
                title = (details?.efficiency).orNotAvailable(),
                description = stringResource(R.string.efficiency),
                descriptionColor = if (useDefaultColors) AtherColorTokens.Text.RideInsights.efficiency else AtherColorTokens.Text.primaryOnDark,
                titleColor = if (useDefaultColors) AtherColorTokens.Text.RideInsights.efficiency else AtherColorTokens.Text.primaryOnDark
            )
        } else {
            MetricView(
                title = (details?.averageSpeed).orNotAvailable(),
                description = stringResource(R.string.avg_speed)
            )
        }
    }
}

/**
 * Sharing row: it shows top speed where `MetricViewData` shows distance, and it adds no background
 * or padding of its own.
 */
@Composable
fun ShareRideMetricViewData(
    modifier: Modifier = Modifier,
    details: RideMetricDetails?
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        ShareMetricView(
            title = (details?.duration).orNotAvailable(),
            description = stringResource(R.string.duration)
        )
        ShareMetricView(
            title = (details?.topSpeed).orNotAvailable(),
            description = stringResource(R.string.top_speed)
        )
        ShareMetricView(
            title = (details?.efficiency).orNotAvailable(),
            description = stringResource(R.string.efficiency)
        )
    }
}

/**
 * Preview of a single `MetricView` with fixed sample text, wrapped in the app theme so the design
 * tokens resolve.
 */
@Preview
@Composable
private fun MetricViewPreview() {
    RideStatsTheme {
        MetricView(title = "5h 2m", description = "Duration")
    }
}
