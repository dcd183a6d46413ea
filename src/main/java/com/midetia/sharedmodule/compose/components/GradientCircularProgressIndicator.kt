/*
 * Draws a circular progress ring with a sweep-gradient stroke, either as a fixed arc sized by a
 * fraction or, when no fraction is given, as a 270-degree arc that spins without end. The stroke
 * width is turned from dp into pixels with the current density, and the ring is inset from the
 * canvas edges by twice that width. Both modes rotate the drawing so that angle zero sits at the
 * top. Both modes draw with the same gradient brush, and the rotation turns it together with the
 * arc, so the colour fade follows the arc as it spins.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Progress is read as a fraction of a full turn, so 0.25 draws a 90-degree arc and null selects
 * the spinning mode. By default the gradient runs from the theme primary colour to that same
 * colour fully transparent.
 */
@Composable
fun GradientCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    colors: List<Color> = listOf(
        MaterialTheme.colors.primary,
        MaterialTheme.colors.primary.copy(0f)
    ),
    strokeWidth: Dp = 2.dp
) {
    val stroke = with(LocalDensity.current) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = StrokeCap.Round
        )
    }
    // The angle restarts at 0 after reaching 360, which is the same position on the circle, so
    // with linear easing it turns at a steady rate with no visible jump.
    val infiniteTransition = rememberInfiniteTransition()
    val gradientRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(700, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    val brush = Brush.sweepGradient(colors)
    Box(
        modifier = modifier
    ) {
        Canvas(
            modifier = modifier.clip(CircleShape)
        ) {
            // For a 28 dp canvas with a 2 dp stroke, the arc box is 24 dp wide and starts 2 dp in
            // from each edge. The round stroke is centred on the arc path, so it reaches only 1 dp
            // from the edge and stays inside the circular clip.
            val width = size.minDimension - (stroke.width * 2)
            val arcTopLeft = Offset(
                x = (size.width - width) / 2f,
                y = (size.height - width) / 2f
            )
            val arcSize = Size(width, width)
            if (progress != null) {
                // Rotating by -90 degrees moves angle zero from the right-hand side to the top, so
                // the arc grows clockwise from twelve o'clock.
                rotate(-90f) {
                    drawArc(
                        brush = brush,
                        startAngle = 0f,
                        sweepAngle = progress * 360f,
                        topLeft = arcTopLeft,
                        size = arcSize,
                        useCenter = false,
                        style = stroke
                    )
                }
            } else {
                // With no progress, a fixed 270-degree arc spins, one full turn every 700 ms,
                // leaving a 90-degree gap.
                // offset by -90 degrees so the rotation starts at the top
                rotate(gradientRotation - 90f) {
                    drawArc(
                        brush = brush,
                        startAngle = 0f,
                        sweepAngle = 270f,
                        topLeft = arcTopLeft,
                        size = arcSize,
                        useCenter = false,
                        style = stroke
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun GradientCircularProgressIndicatorPreview() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        GradientCircularProgressIndicator(
            modifier = Modifier.size(28.dp)
        )
    }
}
