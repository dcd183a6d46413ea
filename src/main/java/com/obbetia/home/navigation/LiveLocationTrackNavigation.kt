/*
 * Registers a nested live location tracking graph with one destination, reachable by route or deep
 * link, plus a NavController extension that navigates to that graph. The destination receives a
 * Hilt ViewModel and the caller's back callback.
 */
package com.obbetia.home.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.home.navigation.destinations.LiveLocationTrackDestination
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackViewModel
import com.obbetia.navigation.Screen

/**
 * The graph registration and navigateToLiveLocationGraph must use this same route string.
 */
const val LIVE_LOCATION_TRACK_GRAPH = "live_location_track_graph"

fun NavController.navigateToLiveLocationGraph(navOptions: NavOptions? = null) =
    this.navigate(LIVE_LOCATION_TRACK_GRAPH, navOptions)

fun NavGraphBuilder.liveLocationTrackGraph(onBackClick: () -> Unit) {
    navigation(
        route = LIVE_LOCATION_TRACK_GRAPH,
        startDestination = Screen.LiveLocationTrack.route
    ) {

        composable(
            route = Screen.LiveLocationTrack.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.LiveLocationTrack.deepLink })
        ) {
            // LocalViewModelStoreOwner.current is nullable, and checkNotNull throws
            // IllegalStateException with this message when no owner is present; inside a NavHost
            // destination the owner is normally the back stack entry.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // ViewModel is scoped to the current composition's ViewModelStoreOwner
            val liveLocationTrackViewModel: LiveLocationTrackViewModel =
                hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)

            // onBackClick is passed by position as the first argument, and the ViewModel is passed
            // by name.
            LiveLocationTrackDestination(onBackClick, viewModel = liveLocationTrackViewModel)
        }
    }
}
