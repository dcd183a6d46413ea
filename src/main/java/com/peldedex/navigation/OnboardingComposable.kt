/*
 * Supplies the onboarding route's content. onboardingContent reads the route's back stack entry
 * from the composition, keeps one OnboardingComposable per controller and activity pair, and
 * invokes it. The composable resolves a Hilt view model scoped to that entry, builds two
 * remembered callbacks (one for number login, one that finishes the activity) and hands them to
 * OnboardingDestination.
 */
package com.peldedex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obbetia.auth.navigation.navigateToNumberLoginScreen
import com.peldedex.navigation.destinations.OnboardingDestination
import com.peldedex.ui.main.MainActivity
import com.peldedex.ui.onboarding.OnboardingViewModel

private class OnboardingComposable(
    private val navController: NavHostController,
    private val activity: MainActivity,
) {
    @Composable operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Passing the entry as owner ties the view model's lifetime to this route's back stack
        // entry rather than to the activity.
        val viewModel = hiltViewModel<OnboardingViewModel>(entry)
        // Keyed on the controller, so the lambda keeps its identity across recompositions and is
        // rebuilt only when the controller changes.
        val onNavigateNumber = remember(navController) { { navController.navigateToNumberLoginScreen() } }
        val onNavigateToMainManager = remember(activity) { { activity.finish() } }
        OnboardingDestination(viewModel, onNavigateNumber, onNavigateToMainManager)
    }
}

/**
 * Content of the onboarding route in AtherNavHost. NavHost provides the route's back stack entry
 * as the current view model store owner.
 */
@Composable
internal fun AnimatedContentScope.onboardingContent(navController: NavHostController, activity: MainActivity) {
    // The cast throws if the current owner is not a back stack entry, so this content works only
    // when composed as a NavHost destination.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val content = remember(navController, activity) { OnboardingComposable(navController, activity) }
    content(this, entry)
}
