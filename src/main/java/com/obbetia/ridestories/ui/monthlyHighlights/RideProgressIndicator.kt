package com.obbetia.ridestories.ui.monthlyHighlights

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Story-style progress bar: one segment per step. Steps before highlightProgress are full, the
 * current one fills over animationDurationInMillis (held while isPaused), then onStepChange moves
 * to the next step; after the last step onBackPress closes the story.
 */
@Composable
fun RideProgressIndicator(
    modifier: Modifier = Modifier,
    options: ProgressIndicatorOptions,
    onStepChange: (Int) -> Unit,
    isPaused: Boolean,
    onBackPress: () -> Unit,
) {
    val progress = remember(options.highlightProgress, options.stepCount) { Animatable(0f) }
    LaunchedEffect(options.highlightProgress, options.stepCount, isPaused) {
        if (options.stepCount == 0 || isPaused) return@LaunchedEffect
        val remaining = ((1f - progress.value) * options.animationDurationInMillis).toInt()
        progress.animateTo(1f, tween(durationMillis = remaining, easing = LinearEasing))
        if (options.highlightProgress < options.stepCount - 1) {
            onStepChange(options.highlightProgress + 1)
        } else {
            onBackPress()
        }
    }
    Row(
        modifier = modifier.height(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        repeat(options.stepCount) { step ->
            val fill = when {
                step < options.highlightProgress -> 1f
                step == options.highlightProgress -> progress.value
                else -> 0f
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(2.dp))
                    .background(options.progressColor)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fill)
                        .fillMaxHeight()
                        .background(options.animationColor)
                )
            }
        }
    }
}
