package com.peldedex.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * Plays the composition for the given number of iterations; returns at once while the
 * composition is still loading (null).
 */
internal suspend fun animateLottie(
    lottieAnimatable: LottieAnimatable,
    iteration: Int,
    lottieComposition: LottieComposition?,
) {
    lottieAnimatable.animate(composition = lottieComposition, iterations = iteration)
}

/**
 * The splash animation ends on the light surface that onboarding starts with, so once it has
 * played to its end the background follows; other animations keep their background.
 */
internal fun observeProgress(
    isSplashScreen: Boolean,
    lottieAnimatable: LottieAnimatable,
    backgroundColor: MutableState<Color>,
) {
    if (isSplashScreen && lottieAnimatable.isAtEnd) {
        backgroundColor.value = AtherColorTokens.Surface.Default.primaryLight
    }
}
