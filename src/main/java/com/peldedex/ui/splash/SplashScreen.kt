/*
 * Draws the splash screen and connects it to the contract. Effects arriving on effectFlow become
 * navigation callbacks or toasts. When state.playAnimation is true, a Lottie animation plays and
 * sends OnSplashFinish once it completes. The caller owns both the state and the effect stream,
 * and this composable only renders and forwards.
 */
package com.peldedex.ui.splash

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.RideStatsTheme
import com.peldedex.ui.onboarding.PlayLottieAnimation

@Composable
fun SplashScreen(
    state: SplashContract.State,
    effectFlow: Flow<SplashContract.Effect>?,
    onEventSent: (SplashContract.Event) -> Unit,
    onNavigationRequested:(SplashContract.Effect.Navigation)->Unit
) {
    val context = LocalContext.current
    // The constant key starts this collector once when the screen enters composition and keeps it
    // running across recompositions; a null effectFlow means nothing is collected.
    LaunchedEffect(key1 = "side-effects_key"){
        effectFlow?.onEach { effect ->
            when(effect){
                is SplashContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }
                is SplashContract.Effect.ShowToast -> {
                    context.showToast(effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }
    RideStatsTheme {
        // A solid dark box fills the screen, so the background shows even while no animation is
        // playing.
        Box(
            Modifier
                .background(color = AtherColorTokens.Surface.Default.primaryDark)
                .fillMaxSize()
        )
        if (state.playAnimation){
            // The completion callback is remembered per onEventSent, so recompositions reuse the
            // same lambda unless the handler changes.
            PlayLottieAnimation(
                backgroundColor = AtherColorTokens.Surface.Default.primaryDark,
                lottieFile = R.raw.splash_screen,
                isSplashScreen = true,
                onAnimationCompleted = remember(onEventSent){
                    {
                        onEventSent(SplashContract.Event.OnSplashFinish)
                    }
                }
            )
        }
    }
}
