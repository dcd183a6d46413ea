/*
 * Registers a nested navigation graph whose start and only screen is the scooter link screen, plus
 * a NavController extension that enters the graph by its route string. The screen reports user
 * actions through callbacks, and each one is wired directly to a navigation call. Most go to
 * extension functions from the auth and halo navigation packages. Onboarding navigation instead
 * resets the back stack.
 */
package com.obbetia.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.obbetia.auth.navigation.navigateToAddUpdateScreen
import com.obbetia.auth.navigation.navigateToOTPScreen
import com.obbetia.halo.navigation.navigateToHaloConnectedScreen
import com.obbetia.halo.navigation.navigateToHaloScanScreen
import com.obbetia.home.navigation.destinations.ScooterLinkScreenDestination
import com.obbetia.navigation.Screen

/**
 * This one string is both the graph's route and the target of navigateToScooterLinkedScreenGraph,
 * so the two cannot drift apart.
 */
const val SCOOTER_LINKED_SCREEN_GRAPH_ROUTE_PATTERN = "scooter_linked_screen_graph"

fun NavController.navigateToScooterLinkedScreenGraph(navOptions: NavOptions? = null) {
    this.navigate(SCOOTER_LINKED_SCREEN_GRAPH_ROUTE_PATTERN, navOptions)
}
fun NavGraphBuilder.scooterLinkedScreenGraph(
    navController: NavHostController,
    ) {
    navigation(
        startDestination = Screen.ScooterLinkScreen.route,
        route = SCOOTER_LINKED_SCREEN_GRAPH_ROUTE_PATTERN
    ) {
        composable(route = Screen.ScooterLinkScreen.route) {
            ScooterLinkScreenDestination(
                navigateToOnboardingScreen = {
                    // Clear the whole back stack so onboarding becomes the new root
                    navController.navigate(Screen.OnboardingScreen.route) {
                        // Popping up to the root graph's start destination with inclusive true
                        // removes that destination as well, and saveState false discards its
                        // state.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = false
                            inclusive = true
                        }
                        // Single-top stops a second onboarding entry being stacked on repeated
                        // taps, and restoreState false matches saveState false so no earlier state
                        // is brought back.
                        launchSingleTop = true
                        restoreState = false
                    }
                },
                onAddOrUpdateScreen = navController::navigateToAddUpdateScreen,
                onOTPScreen = navController::navigateToOTPScreen,
                navigateToHaloScreen = navController::navigateToHaloConnectedScreen,
                navigateToScanHaloScreen = navController::navigateToHaloScanScreen
            )
        }
    }
}
