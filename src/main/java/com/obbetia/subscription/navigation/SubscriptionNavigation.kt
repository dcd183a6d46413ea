package com.obbetia.subscription.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.navigation.Screen
import com.obbetia.subscription.navigation.destinations.SubscriptionScreenDestination

/**
 * Route of the nested graph itself, distinct from the subscription screen route; navigating here
 * opens the graph's start destination.
 */
const val SUBSCRIPTION_GRAPH_ROUTE_PATTERN = "subscription_graph"

/**
 * Extension function to navigate to the subscription graph.
 *
 * @param navOptions The navigation options to use for the navigation.
 */
fun NavController.navigateToSubscriptionGraph(navOptions: NavOptions? = null) =
    navigate(SUBSCRIPTION_GRAPH_ROUTE_PATTERN, navOptions)

/**
 * Subscription screen nav graph
 *
 * @param onBackClick An event handler for handling back navigation.
 * @param onPWAButtonClick An event handler for handling PWA navigation.
 * @receiver A [NavGraphBuilder] instance that allows configuring the navigation graph.
 */
fun NavGraphBuilder.subscriptionGraph(
    onBackClick: () -> Unit,
    onPWAButtonClick: (url: String, PWAType) -> Unit
) {
    // The nested graph lets callers navigate by graph route without knowing which screen starts
    // it.
    navigation(
        route = SUBSCRIPTION_GRAPH_ROUTE_PATTERN,
        startDestination = Screen.Subscription.route
    ) {
        // The deep link pattern lets an external URI open this screen directly, in addition to the
        // route.
        composable(
            route = Screen.Subscription.route,
            deepLinks = listOf(
                navDeepLink { this.uriPattern = Screen.Subscription.deepLink }
            )
        ) {
            // Navigation callbacks are passed through unchanged so the host decides what back and
            // PWA navigation mean.
            SubscriptionScreenDestination(
                onBackClick = onBackClick,
                onPWAButtonClick = onPWAButtonClick,
            )
        }
    }
}
