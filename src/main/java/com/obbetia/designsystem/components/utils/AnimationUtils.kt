/*
 * Shared Compose transitions and one size-animation modifier. The ContentTransform values pair an
 * enter with an exit for swapping content. slideIn and slideOut are separate enter and exit
 * transitions for callers to combine.
 */
package com.obbetia.designsystem.components.utils

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.Modifier

/**
 * The new content rises from one full height below while the old content leaves upward by its own
 * height, both over 500 ms. Offsets are lambdas of the measured height.
 */
val bottomToTop = slideInVertically(
    animationSpec = tween(500),
    initialOffsetY = { it },
) togetherWith slideOutVertically(
    animationSpec = tween(500),
    targetOffsetY = { -it }
)

/**
 * The + operators bind tighter than infix togetherWith, so each side mixes a fade and a slide. The
 * slide-in waits 300 ms, as long as the slide-down exit, and then takes 200 ms.
 */
val counterAnimation = fadeIn() +
        slideInVertically(
            animationSpec = tween(200, 300),
            initialOffsetY = { it }) togetherWith
        fadeOut() +
        slideOutVertically(
            animationSpec = tween(300),
            targetOffsetY = { it }
        )

/**
 * Both carry a 200 ms delay, so motion starts 200 ms after the trigger.
 */
val slideIn = slideInVertically(
    animationSpec = tween(
        durationMillis = 500,
        delayMillis = 200,
        easing = FastOutSlowInEasing
    ),
    initialOffsetY = { it }
)

val slideOut = slideOutVertically(
    animationSpec = tween(
        durationMillis = 500,
        delayMillis = 200,
        easing = FastOutSlowInEasing
    ),
    targetOffsetY = { -it }
)

/**
 * Content enters from the left edge and the old content exits right; rightToLeft below mirrors
 * this.
 */
val leftToRight = slideInHorizontally(
    animationSpec = tween(500),
    initialOffsetX = { -it },
) togetherWith slideOutHorizontally(
    animationSpec = tween(500),
    targetOffsetX = { it }
)

val rightToLeft = slideInHorizontally(
    animationSpec = tween(500),
    initialOffsetX = { it },
) togetherWith slideOutHorizontally(
    animationSpec = tween(500),
    targetOffsetX = { -it }
)

val topToBottom = slideInVertically(
    animationSpec = tween(500),
    initialOffsetY = { -it },
) togetherWith slideOutVertically(
    animationSpec = tween(500),
    targetOffsetY = { it }
)

/**
 * The incoming content fades in and scales up from 92% after a 90 ms delay, the same length as the
 * outgoing fade, so the two do not overlap.
 */
val defaultAnimation = fadeIn(
    animationSpec = tween(220, delayMillis = 90)
) + scaleIn(
    animationSpec = tween(220, delayMillis = 90),
    initialScale = 0.92f
) togetherWith fadeOut(animationSpec = tween(90))

fun Modifier.animateSizeDampingRatioNoBouncy(): Modifier {
    // Uses the medium stiffness preset with the default no-bounce damping ratio.
    return this.animateContentSize(animationSpec = spring(stiffness = Spring.StiffnessMedium))
}
