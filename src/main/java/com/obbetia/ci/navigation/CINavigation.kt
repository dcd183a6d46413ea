/*
 * Registers a nested navigation graph of four screens, and adds NavController extensions that open
 * those screens. Each screen can be reached by its route and by one or more deep-link patterns.
 * Callers hand their click and navigation callbacks to ciGraph, which passes them on to the screen
 * composables. Because of this, the screens act through those callbacks and never hold the
 * NavController themselves.
 */
package com.obbetia.ci.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.ci.navigation.destinations.CIKnowMoreViewDestination
import com.obbetia.ci.navigation.destinations.CIPaymentDestination
import com.obbetia.ci.navigation.destinations.CIScreenDestination
import com.obbetia.ci.navigation.destinations.SafetyGuidelinesDestination
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesViewModel
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.navigation.Screen

/**
 * This is the route of the nested graph itself, not of any screen. navigateToCIGraph uses it to
 * open the graph as a whole.
 */
const val CI_GRAPH_ROUTE_PATTERN = "ci_tab_graph"

/**
 * Goes directly to the main screen's route rather than to the graph. A null navOptions keeps the
 * controller's default behavior.
 */
fun NavController.navigateToCI(navOptions: NavOptions? = null) {
    navigate(route = Screen.CI.route, navOptions = navOptions)
}

fun NavController.navigateToCIPayments(navOptions: NavOptions? = null) {
    navigate(route = Screen.CIPayment.route, navOptions = navOptions)
}

fun NavController.navigateToCIKnowMoreView(navOptions: NavOptions? = null) {
    navigate(route = Screen.CIKnowMore.route, navOptions = navOptions)
}

fun NavController.navigateToSafetyGuidelines(navOptions: NavOptions? = null) {
    navigate(route = Screen.SafetyGuidelines.route, navOptions = navOptions)
}

/**
 * onBackClick is passed to every screen. onNavigateToPWAClick goes to the main and payment
 * screens. The other callbacks go only to the main screen.
 */
fun NavGraphBuilder.ciGraph(
    onBackClick: () -> Unit,
    paymentClick: () -> Unit,
    knowMoreViewClick: () -> Unit,
    onNavigateToPWAClick: (String, PWAType) -> Unit,
    navigateToNearByCharger: () -> Unit,
    onMapClick: (isOldMapClicked: Boolean) -> Unit
) {
    // Navigating to the graph route opens startDestination, so entering the graph always lands on
    // the main screen first.
    navigation(
        startDestination = Screen.CI.route,
        route = CI_GRAPH_ROUTE_PATTERN
    ) {
        // The main screen accepts two deep-link patterns, so an incoming URI that matches either
        // one opens this destination.
        composable(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.CI.deepLink
                },
                navDeepLink {
                    // This fixed pattern has no argument placeholders, so only that exact URI
                    // matches it.
                    uriPattern = "https://app.vehicles.example/app/charging"
                }
            ),
            route = Screen.CI.route
        ) {
            CIScreenDestination(
                onBackClick = onBackClick,
                paymentClick = paymentClick,
                knowMoreViewClick = knowMoreViewClick,
                onNavigateToPWAClick = onNavigateToPWAClick,
                navigateToNearByCharger = navigateToNearByCharger,
                onMapClick = onMapClick
            )
        }
        composable(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.CIPayment.deepLink
                }
            ),
            route = Screen.CIPayment.route
        ) {
            // Only the back and PWA callbacks are passed here. This screen has no way to trigger
            // the other graph callbacks.
            CIPaymentDestination(
                onBackClick = onBackClick,
                onNavigateToPWAClick = onNavigateToPWAClick

            )
        }
        composable(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.CIKnowMore.deepLink
                }
            ),
            route = Screen.CIKnowMore.route
        ) {
            CIKnowMoreViewDestination(
                onBackClick = onBackClick,
            )
        }
        composable(
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.SafetyGuidelines.deepLink
                }
            ),
            route = Screen.SafetyGuidelines.route
        ) {
            // Calling hiltViewModel inside the composable ties the view model to this back-stack
            // entry. It is created on the first visit and cleared when the entry is popped.
            val safetyGuidelinesViewModel = hiltViewModel<SafetyGuidelinesViewModel>()
            SafetyGuidelinesDestination(
                model = safetyGuidelinesViewModel,
                onBack = onBackClick
            )
        }
    }
}

/**
 * Unlike navigateToCI, this targets the nested graph, which then opens its start destination.
 */
fun NavController.navigateToCIGraph(navOptions: NavOptions? = null) {
    navigate(route = CI_GRAPH_ROUTE_PATTERN, navOptions = navOptions)
}
