/*
 * Binds the onboarding view model to OnboardingScreen: the current state and the effect flow go to
 * the screen, user events return through setEvent, and each navigation effect is mapped to one of
 * the caller's two callbacks.
 */
package com.peldedex.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.peldedex.ui.onboarding.OnboardingContract
import com.peldedex.ui.onboarding.OnboardingScreen
import com.peldedex.ui.onboarding.OnboardingViewModel

/**
 * Without an explicit model, hiltViewModel() obtains one scoped to the current navigation entry.
 */
@Composable
fun OnboardingDestination(
    model: OnboardingViewModel = hiltViewModel(),
    onNumberLoginScreenNavigation: () -> Unit,
    onCloseApp: () -> Unit
) {
    val state = model.viewState.value
    val effects = model.effect
    OnboardingScreen(
        state = state,
        flow = effects,
        onEventSent = model::setEvent,
        onNavigationRequested = { effect ->
            when (effect) {
                OnboardingContract.Effect.Navigation.NumberLoginScreen -> onNumberLoginScreenNavigation()
                OnboardingContract.Effect.Navigation.CloseApp -> onCloseApp()
            }
        }
    )
}
