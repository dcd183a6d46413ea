/*
 * Signs the user out and resets navigation to onboarding. It clears the session datastore, then
 * signs out of Firebase, then navigates with the whole back stack popped.
 */
package com.peldedex.ui.main

import androidx.navigation.NavGraph.Companion.findStartDestination

import com.obbetia.firebase.auth.FirebaseAuthHelper
import com.obbetia.navigation.Screen
import com.peldedex.ui.ather.AtherAppState

suspend fun signOutToOnboarding(activity: MainActivity, appState: AtherAppState) {
    activity.sessionManager.clearDatastore()
    FirebaseAuthHelper.signOut()

    // Clear the whole back stack so onboarding becomes the only destination
    appState.navController.navigate(Screen.OnboardingScreen.route) {
        popUpTo(appState.navController.graph.findStartDestination().id) {
            inclusive = true
            // With saveState and restoreState both false, popped screens keep no saved state and
            // none is brought back, so a later sign-in starts fresh.
            saveState = false
        }
        // Stops a second onboarding copy from stacking if it is already on top.
        launchSingleTop = true
        restoreState = false
    }
}
