/*
 * Modifier extensions for design-system components: a throttled click with no ripple, corner
 * clipping on one side, optional shimmer and error-gradient backgrounds, a gesture blocker, a
 * bottom border line and an enlarged touch area. Most of them append to the chain through then or
 * clip. noRippleClickable and bottomBorder use composed, so each use site gets its own remembered
 * state and density. In touchDelegate the layout, clickable and padding steps must stay in that
 * order.
 */
package com.obbetia.designsystem.components.utils

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.offset
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.theme.AtherColorTokens
import kotlinx.coroutines.delay
import me.vponomarenko.compose.shimmer.ShimmerTheme
import me.vponomarenko.compose.shimmer.shimmer as shimmerEffect

/**
 *   No ripple clickable modifier
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // This flag gates clicks, and because composed remembers it per use site, each element
    // throttles on its own.
    var enableAgain by remember { mutableStateOf(true) }

    // this is to make sure the button is clickable after every 1 second
    LaunchedEffect(key1 = enableAgain) {
        // The effect restarts whenever the flag changes. When the flag is true it does nothing.
        // When it is false it waits 1000 ms and then reopens clicking.
        if (enableAgain) return@LaunchedEffect
        delay(1000)
        enableAgain = true
    }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        // For example, taps at 0 ms and 400 ms run onClick once, and a further tap at 1100 ms runs
        // it again.
        if (enableAgain) {
            enableAgain = false
            onClick()
        }
    }
}

/**
 * @param radius
 * @return A modifier which clips or cuts off the composable's corner if rounded.
 */
fun Modifier.topRoundedCornerShape(radius: Dp) = this.clip(
    RoundedCornerShape(
        topStart = radius,
        topEnd = radius,
    )
)

/**
 * Like topRoundedCornerShape, this rounds only the two named corners and leaves the others square,
 * as do the start and end variants below.
 */
fun Modifier.bottomRoundedCornerShape(radius: Dp) = this.clip(
    RoundedCornerShape(
        bottomEnd = radius,
        bottomStart = radius,
    )
)

fun Modifier.startRoundedCornerShape(radius: Dp) = this.clip(
    RoundedCornerShape(
        topStart = radius,
        bottomStart = radius,
    )
)

fun Modifier.endRoundedCornerShape(radius: Dp) = this.clip(
    RoundedCornerShape(
        topEnd = radius,
        bottomEnd = radius,
    )
)

/**
 * Show Shimmer effect on the Composable.
 * @param showShimmer <br>True when the shimmer will be shown on any Composable otherwise false.</br>
 */
fun Modifier.shimmer(
    showShimmer: Boolean = true,
) = this.then(
    if (showShimmer) Modifier.shimmerEffect()
    else Modifier
)

/**
 * This uses the library's default shimmer theme with dropOff and gradientWidth overridden. When
 * showShimmer is false, the chain is returned unchanged.
 */
fun Modifier.verticalShimmer(showShimmer: Boolean  = true): Modifier = this.then(
    if (showShimmer) Modifier.shimmerEffect(
        theme = ShimmerTheme.DEFAULT.copy(dropOff = 0.2f, gradientWidth = 0f),
    ) else Modifier
)

fun Modifier.errorGradient(showGradient: Boolean = false): Modifier {
    return this.then(
        if (showGradient) {
            // The gradient runs top to bottom, from the error surface color at 0 to
            // secondaryAccent at 1.
            Modifier.background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to AtherColorTokens.Surface.Default.error,
                        1f to AtherColorTokens.Surface.Default.secondaryAccent,
                    ),
                ),
            )
        }else Modifier
    )
}

/**
 * This reads a composition local, so it can only be called during composition.
 */
@Composable
fun getContext(): Context = LocalContext.current

/**
 * @param  disabled - disable all gestures when true
 */
fun Modifier.gesturesDisabled(disabled: Boolean = true) = if (disabled) {
    pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass lets this element see events before its children do. Consuming
                // every change marks the events as consumed for them and for later handlers. The
                // loop ends only when the pointer input scope is cancelled.
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach(PointerInputChange::consume)
            }
        }
    }
} else this

fun Modifier.bottomBorder(
    strokeWidth: Dp = 1.dp,
    color: Color,
) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        drawBehind {
            val width = size.width
            // The line centre sits half a stroke above the bottom edge and is then pushed 8 px
            // lower. For example, a height of 100 px and a stroke of 2 px give y = 100 - 1 + 8 =
            // 107 px.
            val height = size.height - strokeWidthPx / 2 + 8 // TODO: why 8

            drawLine(
                color = color,
                start = Offset(x = 0f, y = height),
                end = Offset(x = width, y = height),
                strokeWidth = strokeWidthPx,
            )
        }
    }
)

/**
 * Makes the element clickable over an area larger than itself by [rect] on each side, without
 * changing its size in the layout (like Android's TouchDelegate).
 */
fun Modifier.touchDelegate(rect: DelegateRect, onClick: () -> Unit): Modifier =
    this
        .layout { measurable, constraints ->
            val horizontal = rect.left.roundToPx() + rect.right.roundToPx()
            val vertical = rect.top.roundToPx() + rect.bottom.roundToPx()
            // The constraints grow by the extra size. At density 1 with 10 dp on the left and
            // right, horizontal is 20, so a max width of 100 lets the child be 120 wide.
            val placeable = measurable.measure(constraints.offset(horizontal, vertical))
            // Subtracting the extra size again keeps the reported size unchanged, so siblings are
            // laid out as if no enlargement existed.
            layout(placeable.width - horizontal, placeable.height - vertical) {
                // The negative offset makes the padded area overhang the element, and the
                // clickable, being inside this layout, receives taps over that larger area.
                placeable.place(-rect.left.roundToPx(), -rect.top.roundToPx())
            }
        }
        .clickable(onClick = onClick)
        .padding(start = rect.left, top = rect.top, end = rect.right, bottom = rect.bottom)
