/*
 * Shows a full-size dimmed overlay with a looping Lottie animation in its centre, which the caller
 * may make tappable. Loader loads the raw animation resource and drives its progress without end.
 * It wraps the 50 dp animation in a Box that forwards taps to onClick only when canBeStopped is
 * true. The preview renders the default, non-tappable loader inside the app theme.
 */
package com.obbetia.designsystem.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obbetia.common.R
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun Loader(
    modifier: Modifier = Modifier,
    canBeStopped: Boolean = false,
    onClick: () -> Unit = {}
) {
    // zIndex 10 draws the overlay above lower-z siblings in the same parent. Color.Transparent has
    // black channels, so raising its alpha to 0.2 gives a faint black scrim.
    Column(
        modifier = modifier
            .zIndex(10f)
            .fillMaxSize()
            .background(Color.Transparent.copy(alpha = 0.2f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // composition stays null until the raw resource has loaded, and LottieAnimation draws
        // nothing until then.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.loader),
        )

        // progress cycles from 0 to 1 repeatedly for as long as the loader stays in composition.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            isPlaying = true,
        )

        val alpha = remember { Animatable(0f) }

        LaunchedEffect(canBeStopped) {
            if (!canBeStopped) {
                alpha.animateTo(0f, tween(300))
            } else {
                alpha.animateTo(1f, tween(300))
            }
        }

        // With the default canBeStopped of false, the Box is not clickable and taps never reach
        // onClick.
        Box(
            modifier = Modifier.clickable(
                enabled = canBeStopped,
                onClick = {
                    if (canBeStopped) {
                        onClick()
                    }
                }
            ),
            contentAlignment = Alignment.TopStart
        ) {
            LottieAnimation(composition, progress, modifier = Modifier.size(50.dp))
        }
    }
}

@ComponentPreviews
@Composable
private fun LoaderPreview() {
    AppTheme {
        Loader()
    }
}
