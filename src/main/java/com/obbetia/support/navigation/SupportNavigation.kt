/*
 * Registers the support screen and a vehicle service route in a navigation graph, and provides a
 * helper to navigate to support. The support destination is reachable by route or by its deep
 * link, and hands every callback to SupportScreenDestination, which decides when to invoke them.
 * The vehicle service route shows nothing and calls its handler on entry. The caller's nested
 * graphs are added last to the same builder.
 */
package com.obbetia.support.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.navigation.Screen
import com.obbetia.support.navigation.destinations.SupportScreenDestination

/**
 * Passing null navOptions leaves the NavController's default navigation behaviour in place.
 */
fun NavController.navigateToSupport(navOptions: NavOptions? = null) {
    navigate(Screen.Support.route, navOptions)
}

fun NavGraphBuilder.supportScreen(
    onBackClick: () -> Unit,
    onTicketButtonClick: () -> Unit,
    onHaveAnIssueClick: (SelfServeUserDetails) -> Unit,
    onScheduleServiceClick: () -> Unit,
    onVehicleServiceClick: () -> Unit,
    onVehicleManualClick: () -> Unit,
    onSeeNearbyChargersClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
    onHomeScreenNavigation: () -> Unit,
    onStartStickyNotification: (message: String) -> Unit,
    onStopStickyNotification: () -> Unit
) {
    composable(
        route = Screen.Support.route,
        deepLinks = listOf(navDeepLink {
            uriPattern = Screen.Support.deepLink
        })
    ) {
        // The callbacks pass through unchanged; onHaveAnIssueClick receives the
        // SelfServeUserDetails that the destination supplies.
        SupportScreenDestination(
            onBackClick = onBackClick,
            onTicketButtonClick = onTicketButtonClick,
            onVehicleServiceClick = onVehicleServiceClick,
            onScheduleServiceClick = onScheduleServiceClick,
            onSeeNearbyChargersClick = onSeeNearbyChargersClick,
            onHaveAnIssueClick = onHaveAnIssueClick,
            onVehicleManualClick = onVehicleManualClick,
            onHomeScreenNavigation = onHomeScreenNavigation,
            onStartStickyNotification = onStartStickyNotification,
            onStopStickyNotification = onStopStickyNotification
        )
    }
    // The vehicle service route has no UI of its own; it forwards to the click handler.
    composable(route = Screen.VehicleService.route) {
        // This call runs in an effect, so it runs once when the destination enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            onVehicleServiceClick()
        }
    }
    // Runs the caller's builder block here, so its destinations join this graph after the two
    // above.
    nestedGraphs()
}
