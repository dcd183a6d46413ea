/*
 * Binds the splash view model to SplashScreen: the current state and the effect flow go to the
 * screen, user events return through setEvent, and the home or onboarding navigation effect
 * triggers the matching caller callback.
 */
package com.peldedex.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.peldedex.ui.splash.SplashContract
import com.peldedex.ui.splash.SplashScreen
import com.peldedex.ui.splash.SplashViewModel

/**
 * Passing a model overrides the hiltViewModel() default, which is scoped to the current navigation
 * entry.
 */
@Composable
fun SplashDestination(
    model: SplashViewModel = hiltViewModel(),
    onHomeNavigation: () -> Unit,
    onboardingScreenNavigation: () -> Unit,
) {
    val state = model.viewState.value
    val effects = model.effect
    SplashScreen(
        state = state,
        effectFlow = effects,
        onEventSent = model::setEvent,
        onNavigationRequested = { effect ->
            when (effect) {
                SplashContract.Effect.Navigation.HomeScreen -> onHomeNavigation()
                SplashContract.Effect.Navigation.OnboardingScreen -> onboardingScreenNavigation()
            }
        }
    )
}
