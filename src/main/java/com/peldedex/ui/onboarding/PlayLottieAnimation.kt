/*
 * Plays a raw-resource Lottie animation full screen over a solid background and reports when it
 * ends. The composition loads asynchronously and is handed to animateLottie. The animatable that
 * animateLottie receives supplies the drawn composition and progress, and also feeds the progress
 * watcher and the end check. The background colour sits in remembered state passed to
 * observeProgress, so it can change during playback.
 */
package com.peldedex.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obbetia.designsystem.theme.FullScreenTheme

@Composable
fun PlayLottieAnimation(
    backgroundColor: Color,
    lottieFile: Int,
    iteration: Int = 1,
    isSplashScreen: Boolean = false,
    darkTheme: Boolean = false,
    onAnimationCompleted: () -> Unit,
) {
    FullScreenTheme {
        val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(lottieFile))
        val lottieAnimatable = rememberLottieAnimatable()
        // Remembered without a key, so a new backgroundColor argument is ignored after the first
        // composition; only writes to bgColor repaint the box.
        val bgColor = remember { mutableStateOf(backgroundColor) }

        // Keyed on the composition, so it reruns once the resource finishes loading and again if
        // lottieFile changes.
        LaunchedEffect(lottieComposition) {
            animateLottie(
                lottieAnimatable = lottieAnimatable,
                iteration = iteration,
                lottieComposition = lottieComposition,
            )
        }

        Box(
            modifier = Modifier.fillMaxSize().background(color = bgColor.value),
            contentAlignment = Alignment.TopStart,
        ) {
            LottieAnimation(
                composition = lottieAnimatable.composition,
                progress = { lottieAnimatable.progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Progress changes may update the background colour
        LaunchedEffect(lottieAnimatable.progress) {
            // Each new progress value cancels this effect and launches it again.
            observeProgress(
                isSplashScreen = isSplashScreen,
                lottieAnimatable = lottieAnimatable,
                backgroundColor = bgColor,
            )
        }

        // Evaluated on every recomposition in which both flags hold, so the callback can fire more
        // than once rather than once per play.
        if (lottieAnimatable.isAtEnd && lottieAnimatable.isPlaying) {
            onAnimationCompleted()
        }
    }
}
