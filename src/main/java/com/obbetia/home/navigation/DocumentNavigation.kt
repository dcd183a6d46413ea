/*
 * Builds a nested navigation graph whose start screen manages documents and whose second screen
 * shows one document, plus NavController extensions that open the graph or the detail route.
 * documentGraph must be added to the host graph before either navigate call can find its route.
 * The callbacks passed to documentGraph are handed straight to the screens.
 */
package com.obbetia.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.home.navigation.destinations.DetailDocumentScreenDestination
import com.obbetia.home.navigation.destinations.ManageDocumentScreenDestination
import com.obbetia.navigation.Screen

const val DOCUMENT_GRAPH_ROUTE_PATTERN =
    "document_graph_route"

fun NavController.navigateToDocumentGraph(navOptions: NavOptions? = null) {
    this.navigate(DOCUMENT_GRAPH_ROUTE_PATTERN, navOptions)
}

fun NavController.navigateToDetailDocumentGraph(title: String, imageKey: String) {
    // launchSingleTop stops a second detail entry from being pushed when the same route is already
    // at the top of the back stack.
    this.navigate(Screen.DetailDocument.createRoute(title, imageKey)){
        launchSingleTop = true
    }
}


fun NavGraphBuilder.documentGraph(onBackClick: () -> Unit, navigateToDetailedDocument: (String, String) -> Unit) {
    // Navigating to DOCUMENT_GRAPH_ROUTE_PATTERN enters this graph and opens the manage screen
    // first.
    navigation(startDestination = Screen.ManageDocument.route, route = DOCUMENT_GRAPH_ROUTE_PATTERN){
        composable(
            route = Screen.ManageDocument.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = Screen.ManageDocument.deepLink
                }
            )
        ){
            ManageDocumentScreenDestination(onBackClick, navigateToDetailedDocument)
        }
        composable(
            route = Screen.DetailDocument.route,
            arguments = listOf(
                navArgument("documentTitle"){
                    type = NavType.StringType
                },
                navArgument("documentKey"){
                    type = NavType.IntType
                }
            ),
            deepLinks = listOf(navDeepLink {
                uriPattern = Screen.DetailDocument.deepLink
            })
        ){
            // If the arguments bundle or a value is absent, the title falls back to an empty
            // string and the key to -1, so the detail screen is still composed.
            val documentTitle = it.arguments?.getString("documentTitle") ?: ""
            val docKey = it.arguments?.getInt("documentKey") ?: -1
            DetailDocumentScreenDestination(
                title = documentTitle,
                docKey,
                onBackClick
            )
        }
    }
}
