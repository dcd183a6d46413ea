/*
 * Draws the grab bar at the top of a bottom sheet in two styles that share one private rounded-bar
 * painter. Each style wraps that bar in a full-width, centred column with its own height,
 * background colour and the same test tag.
 */
package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.RideStatsTheme

@Composable
fun CustomDragHandle() {
    // The tag "DragHandler" is shared with RideStatsDragHandle, so a tag lookup matches whichever
    // of the two is present.
    Column(
        modifier =
            Modifier.height(AtherSpacing.xLarge)
                .background(AtherColorTokens.Surface.Default.primaryLight)
                .fillMaxWidth()
                .testTag("DragHandler"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        HandlerView()
    }
}

/**
 * Unlike CustomDragHandle, this takes a caller modifier, and its own height, background and width
 * are chained after it.
 */
@Composable
fun RideStatsDragHandle(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .height(AtherSpacing.xxHuge)
                .background(AtherColorTokens.Surface.Default.primaryDark)
                .fillMaxWidth()
                .testTag("DragHandler"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        HandlerView()
        // This spacer sits below the bar inside the centred column, which lifts the bar above the
        // middle of the taller handle.
        VerticalSpacer(height = AtherSpacing.xLarge)
    }
}

@Composable
private fun HandlerView(modifier: Modifier = Modifier) {
    Canvas(
        modifier =
            modifier
                .height(AtherSpacing.xxSmall)
                .width(AtherSpacing.huge),
    ) {
        // Fills the whole canvas area set by the modifier above, and the 12f corner radius is in
        // pixels, not dp.
        drawRoundRect(
            color = AtherColorTokens.Stroke.primaryLight,
            cornerRadius = CornerRadius(12f),
        )
    }
}

@Preview
@Composable
private fun RideStatsDragHandlePreview() {
    RideStatsTheme {
        RideStatsDragHandle()
        // Both handles are emitted one after another into the theme content, so the preview shows
        // the two styles together.
        CustomDragHandle()
    }
}
