/*
 * Plays a Lottie animation loaded from a raw resource, filling the available space and cropping to
 * fit. The composition loads asynchronously, and an effect keyed on it starts playback for the
 * requested number of iterations. The animatable's state drives what is drawn. It also decides
 * when the end callback fires.
 */
package com.obbetia.designsystem.components.lottie

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun LottieView(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier,
    iteration: Int = 1,
    onAnimationEnd: () -> Unit = {},
) {
    // The result holds no composition until the raw resource has been parsed, so reads here may
    // first see null.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(rawRes))
    val lottieAnimatable = rememberLottieAnimatable()
    // Keyed on composition, so playback starts again when the composition changes, for example
    // from not loaded to loaded.
    LaunchedEffect(composition) {
        lottieAnimatable.animate(
            composition,
            iterations = iteration
        )
    }
    // Progress is passed as a lambda, so frame updates are read at draw time rather than here.
    LottieAnimation(
        composition = lottieAnimatable.composition, modifier = modifier.fillMaxSize(), progress = { lottieAnimatable.progress }, contentScale = ContentScale.Crop
    )
    // Notify once the animation has played through to its last frame
    if (lottieAnimatable.isAtEnd && lottieAnimatable.isPlaying) {
        // This is called from the composable body rather than an effect, so it runs on every
        // recomposition in which both flags read true.
        onAnimationEnd()
    }
}

@Preview
@Composable
private fun LottieViewPreview() {
    AppTheme {
        LottieView(
           rawRes =  R.raw.efficiency_sparkliing
        )
    }
}
