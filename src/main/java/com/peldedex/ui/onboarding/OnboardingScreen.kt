/*
 * Shows the onboarding flow as three animation phases, picking which to render from
 * state.lottieAnimationType. User actions are sent upward as Events, and the screen changes phase
 * only when new state comes back. One-shot Effects from flow are collected to navigate or show
 * toasts. The usual order is GET_STARTED, then ONBOARDING_LOOP, then SHOW_LOGIN, and play again
 * returns to the loop.
 */
package com.peldedex.ui.onboarding

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.RideStatsTheme
import com.peldedex.ui.onboarding.OnboardingContract.Effect
import com.peldedex.ui.onboarding.OnboardingContract.Event
import com.peldedex.ui.onboarding.OnboardingContract.LottieAnimationType
import com.peldedex.ui.onboarding.OnboardingContract.State
import com.peldedex.ui.onboarding.animations.OnboardingLoopAnimation
import com.peldedex.ui.onboarding.animations.OnboardingGetStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun OnboardingScreen(
    state: State,
    flow: Flow<Effect>?,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit

) {
    val context = LocalContext.current
    // The constant key starts this collector once when the screen enters composition and does not
    // restart it on recomposition, even if a different flow is passed later. A null flow means no
    // effects are handled.
    LaunchedEffect(key1 = "side-effects_key") {
        flow?.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> onNavigationRequested(effect)
                is Effect.ShowToast -> {
                    context.showToast(effect.message, Toast.LENGTH_SHORT)
                }
            }
        }?.collect()
    }
    // The Unit key sends OnScreenLoad once per entry into composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        onEventSent(Event.OnScreenLoad)
    }

    // Replaces the default back behaviour, so back only sends OnBackPress and any exit is left to
    // that event's handling.
    BackHandler {
        onEventSent(Event.OnBackPress)
    }
    RideStatsTheme {
        when (state.lottieAnimationType) {
            LottieAnimationType.GET_STARTED -> {
                // Tapping get started moves the phase to the looping animation.
                OnboardingGetStarted(
                    modifier = Modifier,
                    animationRes = R.raw.get_started,
                    onClickGetStarted = {
                        onEventSent(Event.UpdateLottieAnimationFile(LottieAnimationType.ONBOARDING_LOOP))
                    }
                )
            }

            LottieAnimationType.ONBOARDING_LOOP -> {
                // When the loop finishes, the login view is requested.
                OnboardingLoopAnimation(
                   onAnimationComplete = {
                        onEventSent(Event.UpdateLottieAnimationFile(LottieAnimationType.SHOW_LOGIN))
                    }
                )
            }

            LottieAnimationType.SHOW_LOGIN -> {
                // Play again goes back to the loop, skipping the get started step.
                OnboardingLoginView(
                    animationRes = R.raw.login_screen,
                    userAgreementUrl = state.userAgreementUrl,
                    privacyPolicyUrl = state.privacyPolicyUrl,
                    onLoginButtonClicked = {
                        onEventSent(Event.OnLoginClicked)
                    },
                    onPlayAgainClicked = {
                        onEventSent(Event.UpdateLottieAnimationFile(LottieAnimationType.ONBOARDING_LOOP))
                    }
                )
            }
        }
    }
}
