/*
 * Draws a compact state-of-charge bar with a percentage label under it for one trip stop. The soc
 * value is first sorted into a band, and that band picks one color shared by the bar fill and the
 * label text. A negative soc is treated as unknown: it draws a full bar and a "--" label.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Estimated SoC bar + percentage for a trip stop.
 */
@Composable
fun TripSocView(
    modifier: Modifier = Modifier,
    soc: Int
) {
    // Bands are 0..20 LOW, 21..60 MEDIUM and 61..100 HIGH. Anything outside 0..100, negative or
    // above 100, falls to NONE; for example, soc 82 gives HIGH.
    val state = when {
        soc in 0..20 -> SocState.LOW
        soc in 21..60 -> SocState.MEDIUM
        soc in 61..100 -> SocState.HIGH
        else -> SocState.NONE
    }
    // The bar fill is soc/100, so 45 fills 0.45 of the track, except for a negative soc, which
    // fills the whole bar.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // LOW and NONE share the error color, and MEDIUM and HIGH share the primary color, so the
        // bar and the label always match.
        val progressColor = when (state) {
            SocState.LOW, SocState.NONE -> AtherColorTokens.Icons.error
            SocState.MEDIUM, SocState.HIGH -> AtherColorTokens.Icons.primaryOnLight
        }
        // Keep a consistent bar with color-coded fill for LOW/MEDIUM/HIGH
        LinearProgressIndicator(
            progress = {
                if (soc < 0) 100f else soc.toFloat() / 100f
            },
            modifier = Modifier
                .width(AtherSpacing.xHuge)
                .height(6.dp)
                .background(
                    color = AtherColorTokens.Surface.Default.secondary,
                    shape = AtherRadius.full
                ),
            color = progressColor,
            trackColor = AtherColorTokens.Surface.Default.secondary,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
        // This leaves a small gap between the bar and the label.
        VerticalSpacer(AtherSpacing.xxSmall)
        // A negative soc shows "--"; otherwise the number gets a percent sign, as in "82%".
        Text(
            text = if (soc < 0) "--" else "$soc%",
            color = progressColor,
            style = AtherTypography.caption1Med
        )
    }

}


@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun TripSocViewPreview() {
    AppTheme {
        // A soc of 82 lands in HIGH, so the preview shows the primary color at a 0.82 fill.
        TripSocView(soc = 82)
    }
}
