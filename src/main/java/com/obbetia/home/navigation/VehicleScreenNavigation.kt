/*
 * Defines a nested graph holding the vehicle screen, which can be reached either by route or by a
 * deep link URI. All click handling is passed in by the caller and handed unchanged to the
 * destination composable. This file therefore decides nothing about where each click leads; it
 * only gives the screen a Hilt view model and a place in the graph.
 */
package com.obbetia.home.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.home.navigation.destinations.VehicleScreenDestination
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenViewModel
import com.obbetia.navigation.Screen

/**
 * The graph's route, also used by navigateToVehicleScreenGraph to enter it.
 */
const val VEHICLE_SCREEN_GRAPH_ROUTE_PATTERN = "vehicle_screen_graph"

fun NavController.navigateToVehicleScreenGraph(navOptions: NavOptions? = null) {
    this.navigate(VEHICLE_SCREEN_GRAPH_ROUTE_PATTERN, navOptions)
}

fun NavGraphBuilder.vehicleScreenGraph(
    onBackClick: () -> Unit,
    onActiveSubscriptionsClick:()->Unit,
    onDocumentsClick:()->Unit,
    allAboutScooterClick:()->Unit,
    vehicleServiceClick:()->Unit,
    onCallRejectClick:()->Unit,
    liveLocationTrackClick:()->Unit,
    ) {
    navigation(
        startDestination = Screen.VehicleScreen.route,
        route = VEHICLE_SCREEN_GRAPH_ROUTE_PATTERN
    ) {
        composable(
            route = Screen.VehicleScreen.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.VehicleScreen.deepLink })
        ) {
            // Passing the back stack entry scopes the view model to it, so the view model lives
            // only while this entry stays on the back stack.
            val viewModel:VehicleScreenViewModel = hiltViewModel(it)
            VehicleScreenDestination(viewModel = viewModel,
                onBackClick = onBackClick,
                allAboutScooterClick = allAboutScooterClick,
                onDocumentsClick = onDocumentsClick,
                onActiveSubscriptionsClick = onActiveSubscriptionsClick,
                vehicleServiceClick = vehicleServiceClick,
                onCallRejectClick = onCallRejectClick,
                liveLocationTrackClick = liveLocationTrackClick
                )

        }
    }
}
