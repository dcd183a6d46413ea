/*
 * Builds a nested navigation graph holding the halo scan and connected screens, plus NavController
 * extensions that open it. Opening the scan screen navigates to the graph route, so the graph's
 * start destination chooses the screen, while the connected screen is reached by its own route.
 * Each screen gets a Hilt view model scoped to its back stack entry and the same three callbacks
 * from the caller, so leaving either screen leads to the same places.
 */
package com.obbetia.halo.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.halo.navigation.destinations.HaloConnectedScreenDestination
import com.obbetia.halo.navigation.destinations.HaloScanScreenDestination
import com.obbetia.halo.ui.connectedDevice.HaloConnectedViewModel
import com.obbetia.halo.ui.scan.HaloScanViewModel
import com.obbetia.navigation.Screen

/**
 * Route of the graph itself, not of a screen.
 */
const val HALO_GRAPH_ROUTE_PATTERN = "HALO_GRAPH"

fun NavController.navigateToHaloScanScreen(navOptions: NavOptions? = null) {
    // Targets the graph route rather than Screen.HaloScan.route, so the scan screen opens because
    // it is the graph's startDestination.
    this.navigate(HALO_GRAPH_ROUTE_PATTERN, navOptions)
}

fun NavController.navigateToHaloConnectedScreen(navOptions: NavOptions? = null) {
    this.navigate(Screen.HaloConnected.route, navOptions)
}

fun NavGraphBuilder.haloGraph(
    navigateToHome: () -> Unit,
    navigateToScooterLinkScreen: () -> Unit,
    onBackClick: () -> Unit
) {
    navigation(
        route = HALO_GRAPH_ROUTE_PATTERN,
        startDestination = Screen.HaloScan.route
    ) {
        composable(
            route = Screen.HaloScan.route,
            deepLinks = listOf(
                navDeepLink {
                    // URIs matching this pattern open the scan screen directly, without passing
                    // through other destinations first.
                    uriPattern = Screen.HaloScan.deepLink
                }
            )
        ) { backStackEntry ->
            val viewModel: HaloScanViewModel = hiltViewModel(backStackEntry)
            // Passing backStackEntry to hiltViewModel ties the view model to this destination, so
            // it is cleared once the entry leaves the back stack.
            HaloScanScreenDestination(
                viewModel = viewModel,
                navigateToHome = navigateToHome,
                navigateToScooterLinkScreen = navigateToScooterLinkScreen,
                onBackClick = onBackClick
            )
        }

        composable(
            route = Screen.HaloConnected.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.HaloConnected.deepLink
                }
            )
        ) { backStackEntry ->
            val viewModel: HaloConnectedViewModel = hiltViewModel(backStackEntry)
            HaloConnectedScreenDestination(
                viewModel = viewModel,
                navigateToHome = navigateToHome,
                navigateToScooterLinkScreen = navigateToScooterLinkScreen,
                onBackClick = onBackClick
            )
        }
    }
}
