/*
 * Draws a ride's riding-style card: an efficiency metric with a tappable info icon and, when
 * showDivider is true, a breakdown of acceleration, coasting and braking. RidingStyleCard hands
 * the same three nullable percentages to both RideStyleIndicator, which draws them as one
 * segmented bar, and RideStyleMetrics, which lists them as labelled values through StyleMetric.
 * Missing values go through orNotAvailable before display rather than being shown as null. No
 * state is held, so the output depends only on the arguments.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obbetia.common.utils.orNotAvailable
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.MetricView

/**
 * The background is painted in the medium radius shape. onInfoClick fires only from the info icon,
 * not from a tap anywhere on the card.
 */
@Composable
fun RidingStyleCard(efficiency: String? = null, acceleration: Int? = null, braking: Int? = null, coasting: Int? = null,
                    onInfoClick: () -> Unit = {}, showDivider: Boolean = true) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryAccentDark, AtherRadius.medium)
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(AtherSpacing.xLarge), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            MetricView(title = efficiency.orNotAvailable(), description = stringResource(id = R.string.efficiency))
            Icon(
                resId = R.drawable.ic_circle_info,
                tint = AtherColorTokens.Icons.secondary,
                modifier = Modifier
                    .clickable { onInfoClick() }
                    .size(AtherSpacing.xLarge)
                    .padding(2.dp)
            )
        }

        // When showDivider is false, only the efficiency row is drawn and the three style values
        // are ignored.
        if (showDivider) {
            HorizontalDivider(color = AtherColorTokens.Stroke.RideInsights.primary)
            Column(modifier = Modifier.padding(AtherSpacing.xLarge)) {
                RideStyleIndicator(acceleration = acceleration, braking = braking, coasting = coasting)
                VerticalSpacer(AtherSpacing.xLarge)
                RideStyleMetrics(acceleration = acceleration, braking = braking, coasting = coasting)
            }
        }
    }
}

@Composable
fun RideStyleIndicator(acceleration: Int? = null, braking: Int?, coasting: Int?) {
    // Each segment's width is weighted by its percentage share
    Row(modifier = Modifier.clip(AtherRadius.medium), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // A segment is drawn only for a positive value, because Compose rejects a weight of zero
        // or below; null counts as zero. Weights are relative, so dividing by 100 leaves the split
        // unchanged. For example, acceleration 40, coasting 20 and braking 0 give two segments
        // taking two thirds and one third of the bar.
        if ((acceleration ?: 0) > 0)
            HorizontalDivider(
                modifier = Modifier.weight(((acceleration ?: 0).toFloat() / 100)),
                thickness = 10.dp,
                color = AtherColorTokens.Surface.RideInsights.acceleration
            )

        if ((coasting ?: 0) > 0)
            HorizontalDivider(
                modifier = Modifier.weight(((coasting ?: 0).toFloat() / 100)),
                thickness = 10.dp,
                color = AtherColorTokens.Surface.RideInsights.coasting
            )

        // Braking is drawn last on the bar even though it comes before coasting in the parameter
        // list. This matches the acceleration, coasting, braking order of the labels in
        // RideStyleMetrics.
        if ((braking ?: 0) > 0)
            HorizontalDivider(
                modifier = Modifier.weight(((braking ?: 0).toFloat()) / 100),
                thickness = 10.dp,
                color = AtherColorTokens.Surface.RideInsights.braking
            )
    }
}

/**
 * Spreads three StyleMetric columns across the full width, each pairing a value with the color of
 * its bar segment.
 */
@Composable
fun RideStyleMetrics(acceleration: Int?, braking: Int?, coasting: Int?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        StyleMetric(
            title = stringResource(id = R.string.acceleration),
            value = acceleration,
            color = AtherColorTokens.Surface.RideInsights.acceleration
        )
        StyleMetric(
            title = stringResource(id = R.string.coasting),
            value = coasting,
            color = AtherColorTokens.Surface.RideInsights.coasting
        )
        StyleMetric(
            title = stringResource(id = R.string.braking),
            value = braking,
            color = AtherColorTokens.Surface.RideInsights.braking
        )
    }
}

@Composable
fun StyleMetric(title: String, value: Int?, color: Color) {
    Column {
        // A value such as 45 becomes "45%", while null skips the suffix and is passed on as null
        // to orNotAvailable.
        Text(
            text = (if (value != null) "$value%" else null).orNotAvailable(),
            color = AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.headline1Med
        )
        VerticalSpacer(AtherSpacing.xSmall)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The small dot, tinted with the segment color, acts as the legend tying this label to
            // its bar segment.
            Icon(
                resId = R.drawable.ic_dot,
                tint = color,
                modifier = Modifier.size(AtherSpacing.xSmall)
            )
            HorizontalSpacer(AtherSpacing.xxSmall)
            Text(
                text = title,
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.caption1Reg
            )
        }
    }
}
