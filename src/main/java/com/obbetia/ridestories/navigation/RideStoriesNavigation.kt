/*
 * Registers the ride stories feature with Compose navigation: NavController extensions build
 * routes from Screen helpers and navigate, and rideStoriesGraph declares a nested graph of three
 * destinations. The insights screen is the start destination and reaches ride details through the
 * navigateToRideDetails callback. Ride ids travel as strings in each back stack entry's arguments
 * and are parsed to Long per screen, with different fallbacks when missing. Every screen gets the
 * same caller-supplied onBackClick.
 */
package com.obbetia.ridestories.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.common.utils.orFalse
import com.obbetia.navigation.Screen
import com.obbetia.ridestories.ui.RideInsightsTabScreen
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightDestination
import com.obbetia.ridestories.ui.rideDetails.RideDetailsDestination

private const val RS_GRAPH_ROUTE_PATTERN = "ride_stories_graph"

fun NavController.navigateToRideStoriesGraph(isPreviousRide: Boolean, recentRideId: Long?) {
    navigate(
        route = Screen.RideInsights.createRoute(isPreviousRide, recentRideId)
    ){
        // Reuses the top back stack entry instead of stacking a second copy when this route is
        // already on top.
        launchSingleTop = true
    }
}

fun NavController.navigateToRideDetails(rideId: Long?) {
    // A null rideId reaches createRoute as null rather than as the text "null".
    navigate(Screen.RideStories.createRoute(rideId?.toString()))
}

fun NavController.navigateToMonthlyHighlight(navOptions: NavOptions? = null) {
    navigate(Screen.MonthlyHighlights.route, navOptions)
}

fun NavGraphBuilder.rideStoriesGraph(onBackClick: () -> Unit, navController: NavHostController) {
    navigation(
        startDestination = Screen.RideInsights.route,
        route = RS_GRAPH_ROUTE_PATTERN
    ) {
        composable(
            route = Screen.RideInsights.route,
            arguments = listOf(
                navArgument("isPreviousRide") {
                    // No default is set, so routes and deep links are expected to carry
                    // isPreviousRide.
                    type = NavType.BoolType
                },
                navArgument("rideId") {
                    // Declared as a nullable string so the id can be absent; it is converted to
                    // Long only when read.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.RideInsights.deepLink
                },
                navDeepLink {
                    // This pattern carries no rideId, so rideId keeps its null default.
                    uriPattern = "https://app.scooter-maker.example/app/ride-insights/{isPreviousRide}"
                }
            )
        ) { backStackEntry ->
            val arguments = backStackEntry.arguments
            val isPreviousRide = arguments?.getBoolean("isPreviousRide", false).orFalse()
            // A missing or non-numeric id becomes null; for example, "42" becomes 42L and "abc"
            // becomes null.
            val rideId = arguments?.getString("rideId")?.toLongOrNull()
            RideInsightsTabScreen(
                onBackClick = onBackClick,
                isPreviousRide = isPreviousRide,
                recentRideId = rideId,
                onRideDetailsClick = remember(navController) { { rideId -> navController.navigateToRideDetails(rideId) } }
            )
        }
        composable(
            route = Screen.RideStories.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.RideStories.deepLink
                }
            )
        ) { backStackEntry ->
            val rideId = backStackEntry.arguments?.getString("rideId")?.toLongOrNull() ?: 0L
            RideDetailsDestination(
                rideId = rideId,
                onBackClick = onBackClick
            )
        }

        composable(
            route = Screen.MonthlyHighlights.route
        ) {
            MonthlyHighlightDestination(onBackClick = onBackClick)
        }
    }
}
