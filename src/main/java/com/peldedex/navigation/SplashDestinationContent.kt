/*
 * Renders the splash route. splashContent takes the back stack entry from the composition,
 * remembers one SplashDestinationContent for each activity and controller pair, and invokes it.
 * That object gets a SplashViewModel scoped to the entry and gives SplashDestination two
 * remembered callbacks: one calls checkContactAndNavigateToHome, and the other navigates to the
 * onboarding route.
 */
package com.peldedex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obbetia.navigation.Screen
import com.peldedex.navigation.destinations.SplashDestination
import com.peldedex.ui.main.MainActivity
import com.peldedex.ui.splash.SplashViewModel

class SplashDestinationContent(
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Because the view model is scoped to this entry, it outlives recompositions and is
        // cleared when the entry is popped.
        val viewModel: SplashViewModel = hiltViewModel(entry)
        val onNavigateToHome: () -> Unit = remember(activity, controller) {
            { checkContactAndNavigateToHome(activity, controller) }
        }
        val onNavigateToOnBoarding: () -> Unit = remember(controller) {
            { controller.navigate(Screen.OnboardingScreen.route) }
        }

        SplashDestination(
            model = viewModel,
            onHomeNavigation = onNavigateToHome,
            onboardingScreenNavigation = onNavigateToOnBoarding
        )
    }
}

/**
 * Content of the splash route in AtherNavHost. NavHost provides the route's back stack entry as
 * the current view model store owner.
 */
@Composable
internal fun AnimatedContentScope.splashContent(activity: MainActivity, navController: NavHostController) {
    // The cast throws if the current owner is not a NavBackStackEntry, so this must run inside a
    // NavHost destination.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val content = remember(activity, navController) { SplashDestinationContent(activity, navController) }
    content.invoke(this, entry)
}
