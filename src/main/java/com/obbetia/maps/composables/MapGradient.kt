/*
 * Draws optional fading bands along the top and bottom edges of the enclosing Box, so content
 * beneath blends into the edges. Each band is full width and 88.dp tall. It runs from the solid
 * color at the edge to full transparency toward the middle. The two flags are independent, and
 * with both false nothing is drawn.
 */
package com.obbetia.maps.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Must be called in a BoxScope, because each band uses align to pin itself to an edge.
 */
@Composable
fun BoxScope.MapGradient(
    showBottomGradient: Boolean,
    showTopGradient: Boolean
) {
    val gradientColor = Color(0xFFE6E9EB)
    // verticalGradient runs top to bottom, so the opaque stop comes first to sit at the top edge.
    if (showTopGradient) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .align(Alignment.TopCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            gradientColor,
                            gradientColor.copy(alpha = 0f)
                        )
                    )
                )
        )
    }
    // The color stops are reversed from the top band so that the opaque end sits at the bottom
    // edge.
    if (showBottomGradient) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            gradientColor.copy(alpha = 0f),
                            gradientColor
                        )
                    )
                )
        )
    }
}
