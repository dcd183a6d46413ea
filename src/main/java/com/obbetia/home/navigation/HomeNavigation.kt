/*
 * Registers the home section of the app's navigation and gives callers a way to navigate to it.
 * homeGraph builds a nested graph whose start destination is the home screen. It forwards every
 * navigation callback it receives, unchanged, to HomeScreenDestination, so the caller's lambdas do
 * all the actual navigating. Other feature graphs are added inside this nested graph through
 * nestedGraphs. The graph must be built into the NavHost before navigateToHomeGraph can find its
 * route.
 */
package com.obbetia.home.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.home.navigation.destinations.HomeScreenDestination
import com.obbetia.home.ui.home.HomeViewModel
import com.obbetia.navigation.Screen
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType

/**
 * Both the navigation() registration and navigateToHomeGraph use this route, so the two must match
 * exactly; navigating to a route that is not in the graph throws IllegalArgumentException.
 */
const val HOME_GRAPH_ROUTE_PATTERN = "home_graph"

/**
 * Navigating to the graph route opens its start destination, Screen.Home.route; a null navOptions
 * uses the NavController defaults.
 */
fun NavController.navigateToHomeGraph(navOptions: NavOptions? = null) =
    this.navigate(HOME_GRAPH_ROUTE_PATTERN, navOptions)

/**
 * Except nestedGraphs, none of these lambdas is called here; each is only passed on to the Home
 * destination.
 */
fun NavGraphBuilder.homeGraph(
    navController: NavController,
    onBackClick: () -> Unit,
    onAddOrUpdateScreen: (ScreenType) -> Unit,
    onOTPScreen: (String, OtpRequesterType) -> Unit,
    onVehicleSettingClick: () -> Unit,
    onViewAllHighlightsClick: (isWeekly: Boolean, isLifeTime: Long) -> Unit,
    onMapClick: (isPermissionGranted: Boolean) -> Unit,
    onLocateMyScooterClick: () -> Unit,
    onViewMMIRouteClick: (LocationType, FlowType) -> Unit,
    onMonthlyHighlightClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
    onRideDetailsClick: (Long) -> Unit,
    enableBottomBar: (Boolean) -> Unit,
    onNavigateToTripPlanner: (Boolean, LocationType?, Long?, FlowType) -> Unit,
    navigateToAddAddress: () -> Unit,
    navigateToScooterLink: () -> Unit,
    onPWAButtonClick: (url: String, pwaType: PWAType) -> Unit,
    onBluetoothClick: () -> Unit,
    onPermissionDeniedScreen: () -> Unit,
    onDeviceConnectedScreen: () -> Unit,
    navigateToNearByCharger: () -> Unit,
    navigateToOnboardingScreen: () -> Unit,
    onScheduleServiceClick: () -> Unit,
    onSeeNearbyChargersClick: () -> Unit,
    onHaveAnIssueClick: (SelfServeUserDetails) -> Unit,
    onStartStickyNotification: (String) -> Unit,
    onCloseStickyNotification: () -> Unit,
    onNavigateToDeepLink: (userId: String, url: String) -> Unit,
    navigateToVA: () -> Unit,
    navigateToLiveLocation: () -> Unit,
    onNavigateToSavedPlace: (isPermissionGranted: Boolean) -> Unit,
    showNoInternetConnection: () -> Unit,
    navigateToHaloScreen: () -> Unit,
    navigateToHaloScanScreen: () -> Unit,

) {
    // The graph's route is HOME_GRAPH_ROUTE_PATTERN, and the home screen is where it starts.
    navigation(
        route = HOME_GRAPH_ROUTE_PATTERN,
        startDestination = Screen.Home.route
    ) {

        // The home screen can be reached by its route or by a URI matching Screen.Home.deepLink.
        composable(
            route = Screen.Home.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Home.deepLink })
        ) {
            // The graph entry is looked up, but the ViewModel is scoped to this destination's own entry
            val parentEntry = remember(it) { navController.getBackStackEntry(HOME_GRAPH_ROUTE_PATTERN) }
            // Because the back stack entry is the owner, the ViewModel lasts while this Home entry
            // stays on the back stack and is cleared when the entry is popped.
            val homeViewModel: HomeViewModel = hiltViewModel(it)
            // After viewModel, all arguments up to showNoInternetConnection are positional, so
            // they must keep HomeScreenDestination's parameter order; lambdas with the same type,
            // such as several () -> Unit, could be swapped without a compile error.
            HomeScreenDestination(
                viewModel = homeViewModel,
                onBackClick, onMapClick, onLocateMyScooterClick, onViewMMIRouteClick, onVehicleSettingClick,
                onViewAllHighlightsClick, onMonthlyHighlightClick, onAddOrUpdateScreen, onOTPScreen,
                onRideDetailsClick, navigateToAddAddress, enableBottomBar, onNavigateToTripPlanner,
                navigateToScooterLink, onBluetoothClick, onDeviceConnectedScreen,
                onPermissionDeniedScreen, onPWAButtonClick, navigateToNearByCharger, navigateToOnboardingScreen,
                onScheduleServiceClick,
                onSeeNearbyChargersClick,
                onHaveAnIssueClick,
                onStartStickyNotification,
                onCloseStickyNotification,
                onNavigateToDeepLink,
                navigateToVA,
                navigateToLiveLocation,
                onNavigateToSavedPlace,
                showNoInternetConnection,
                navigateToHaloScreen = navigateToHaloScreen,
                navigateToHaloScanScreen = navigateToHaloScanScreen,
            )
        }

        // Calling this inside the navigation block makes every destination it adds a child of
        // home_graph, registered after the Home screen.
        nestedGraphs()
    }
}
