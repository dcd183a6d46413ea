/*
 * Registers and opens the scooter info screens. allAboutScooterScreenGraph adds a nested graph
 * whose start screen is AllAboutScooterScreen, and registers Warranty and FAQ beside that graph
 * rather than inside it, each with a deep link. The NavController extensions navigate to those
 * same routes, so the builder must be added to the nav host before they are called.
 */
package com.obbetia.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.home.navigation.destinations.AllAboutScooterScreenDestination
import com.obbetia.home.navigation.destinations.FAQScreenDestination
import com.obbetia.home.navigation.destinations.WarrantyScreenDestination
import com.obbetia.navigation.Screen

/**
 * This is the route of the nested graph, not of a screen; navigating here opens its start
 * destination.
 */
const val ALL_ABOUT_SCOOTER_SCREEN_GRAPH_ROUTE_PATTERN = "all_about_scooter_screen_graph"

fun NavController.navigateToAllAboutScooterScreenGraph(navOptions: NavOptions? = null) {
    this.navigate(ALL_ABOUT_SCOOTER_SCREEN_GRAPH_ROUTE_PATTERN, navOptions)
}

fun NavController.navigateToWarrantyScreen(navOptions: NavOptions? = null) {
    this.navigate(Screen.Warranty.route, navOptions)
}

fun NavController.navigateToFAQScreen(navOptions: NavOptions? = null) {
    this.navigate(Screen.FAQ.route, navOptions)
}

fun NavGraphBuilder.allAboutScooterScreenGraph(
    navController: NavController,
    onBackClick: () -> Unit
) {
    navigation(
        startDestination = Screen.AllAboutScooterScreen.route,
        route = ALL_ABOUT_SCOOTER_SCREEN_GRAPH_ROUTE_PATTERN
    ) {
        composable(route = Screen.AllAboutScooterScreen.route) {
            AllAboutScooterScreenDestination(navController, onBackClick)
        }
    }

    composable(
        route = Screen.Warranty.route,
        deepLinks = listOf(navDeepLink { uriPattern = Screen.Warranty.deepLink })
    ) {
        WarrantyScreenDestination(navController, onBackClick)
    }
    // FAQ receives only onBackClick, while the other two destinations also take navController.
    composable(
        route = Screen.FAQ.route,
        deepLinks = listOf(navDeepLink { uriPattern = Screen.FAQ.deepLink })
    ) {
        FAQScreenDestination(onBackClick)
    }
}
