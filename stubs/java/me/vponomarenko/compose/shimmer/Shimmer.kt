// Stand-in for me.vponomarenko compose-shimmer (not the real library): a light band sweeps across
// the content.
package me.vponomarenko.compose.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * [dropOff]: fraction of the band that fades; [gradientWidth]: extra width of the band as a
 * fraction of the element (0 = a thin band); [intensity]: peak opacity; [durationMillis]: one sweep.
 */
data class ShimmerTheme(
    val durationMillis: Int = 1000,
    val dropOff: Float = 0.5f,
    val gradientWidth: Float = 0.2f,
    val intensity: Float = 0.35f,
) {
    companion object {
        val DEFAULT = ShimmerTheme()
    }
}

fun Modifier.shimmer(theme: ShimmerTheme = ShimmerTheme.DEFAULT): Modifier = composed {
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(theme.durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    drawWithContent {
        drawContent()
        val band = size.width * (theme.gradientWidth + 0.1f).coerceAtLeast(0.05f)
        val x = -band + (size.width + 2 * band) * progress.value
        val edge = Color.White.copy(alpha = 0f)
        val peak = Color.White.copy(alpha = theme.intensity)
        val fade = theme.dropOff.coerceIn(0f, 0.5f)
        drawRect(
            brush = Brush.horizontalGradient(
                0f to edge, fade to peak, 1f - fade to peak, 1f to edge,
                startX = x - band / 2, endX = x + band / 2,
            ),
        )
    }
}
