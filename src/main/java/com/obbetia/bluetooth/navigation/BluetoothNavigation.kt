/*
 * Registers the Bluetooth screens in a Compose navigation graph and provides NavController helpers
 * that open them by route. Most helpers first pop the back stack down to Home, so repeated trips
 * do not stack Bluetooth screens on top of each other. bluetoothGraph performs no navigation
 * itself: it passes the caller's callbacks into each destination, and the caller decides where
 * each one leads. Only the pair and scan screens sit inside the nested graph; the other
 * destinations are added to the graph that calls bluetoothGraph.
 */
package com.obbetia.bluetooth.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.bluetooth.navigation.destinations.AddScooterDestination
import com.obbetia.bluetooth.navigation.destinations.BluetoothConnectivityDestination
import com.obbetia.bluetooth.navigation.destinations.BluetoothPairDestination
import com.obbetia.bluetooth.navigation.destinations.BluetoothPermissionDestination
import com.obbetia.bluetooth.navigation.destinations.BluetoothScanDestination
import com.obbetia.bluetooth.navigation.destinations.CallRejectDestination
import com.obbetia.bluetooth.navigation.destinations.RedirectPermissionDestination
import com.obbetia.navigation.Screen

/**
 * Route of the nested graph. Navigating to it opens BluetoothPair, which is its start destination.
 */
const val BLUETOOTH_GRAPH_ROUTE_PATTERN = "BLUETOOTH_GRAPH"

fun NavController.navigateToBluetoothPair() {
    navigate(route = Screen.BluetoothPair.route) {
        // popUpTo without inclusive removes the entries above Home and keeps Home itself, so Back
        // from the pair screen lands on Home.
        popUpTo(Screen.Home.route)
    }
}

fun NavController.navigateToBluetoothScan() {
    // Uses createRoute() rather than the registered route, because the scan destination's route
    // pattern carries the bt_token argument.
    navigate(route = Screen.BluetoothScan.createRoute()) {
        popUpTo(Screen.Home.route)
    }
}

fun NavController.navigateToCallReject() {
    // This is the only helper without popUpTo. The call-reject screen is pushed on top of the
    // current stack, and Back returns to whatever screen opened it.
    navigate(route = Screen.BluetoothCallReject.route)
}

fun NavController.navigateToConnectivity() {
    navigate(route = Screen.BluetoothConnectivity.route) {
        popUpTo(Screen.Home.route)
    }
}

fun NavController.navigateToPermissionDenied() {
    navigate(route = Screen.BluetoothPermission.route) {
        popUpTo(Screen.Home.route)
    }
}

fun NavController.navigateToRedirectPermission() {
    navigate(route = Screen.BluetoothRedirectPermission.route) {
        popUpTo(Screen.Home.route)
    }
}

fun NavController.navigateToGetStarted() {
    navigate(route = Screen.BluetoothGetStarted.route) {
        popUpTo(Screen.Home.route)
    }
}

fun NavGraphBuilder.bluetoothGraph(
    onBackClick: () -> Unit,
    addScooterClick: () -> Unit,
    addADeviceClick: () -> Unit,
    onDeviceConnected: () -> Unit,
    onPermissionScreen: () -> Unit,
    onRedirectPermission: () -> Unit,
    onDeviceUnpaired: () -> Unit,
    onSaveClicked: () -> Unit,
    getStarted: () -> Unit,
    navigateToHalo: () -> Unit,
) {
    // Destinations declared in this block are reachable as a group through
    // BLUETOOTH_GRAPH_ROUTE_PATTERN.
    navigation(
        route = BLUETOOTH_GRAPH_ROUTE_PATTERN,
        startDestination = Screen.BluetoothPair.route
    ) {
        composable(
            route = Screen.BluetoothPair.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.BluetoothPair.deepLink },)
        ) {
            // Adding a scooter starts the get-started flow; adding a device goes to the graph's
            // addADeviceClick.
            BluetoothPairDestination(
                onBackClick = onBackClick,
                addAScooterClick = getStarted,
                addADeviceClick = addADeviceClick
            )
        }
        composable(
            route = Screen.BluetoothScan.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.BluetoothScan.deepLink },),
            arguments = listOf(navArgument("bt_token") {
                // The token is an optional string, so the scan route can be opened without it.
                type = NavType.StringType
                nullable = true
            })
        ) {
            BluetoothScanDestination(
                token = it.arguments?.getString("bt_token") ?: "",
                onBackClick = onBackClick,
                onDeviceConnected = onDeviceConnected,
                OnPermissionScreen = onPermissionScreen,
                onHomeScreen = onBackClick
            )
        }
    }
    // The remaining destinations are registered on the enclosing graph, not the nested one
    composable(
        route = Screen.BluetoothConnectivity.route,
        deepLinks = listOf(navDeepLink { uriPattern = Screen.BluetoothConnectivity.deepLink },)
    ) {
        // The add-halo action reuses addADeviceClick, which is the same callback as the pair
        // screen's add-a-device button.
        BluetoothConnectivityDestination(
            onBackClick = onBackClick,
            onDeviceUnpaired = onDeviceUnpaired,
            onAddHaloClicked = addADeviceClick,
            navigateToHalo = navigateToHalo,
            onAddScooterClicked = addScooterClick
        )
    }
    composable(
        route = Screen.BluetoothGetStarted.route,
        deepLinks = listOf(navDeepLink { uriPattern = Screen.BluetoothGetStarted.deepLink },)
    ) {
        // getStartedPress is wired to onPermissionScreen, so the get-started flow continues to the
        // permission check.
        AddScooterDestination(
            onBackClick = onBackClick,
            getStartedPress = onPermissionScreen
        )
    }
    composable(
        route = Screen.BluetoothPermission.route,
        deepLinks = listOf(navDeepLink { uriPattern = Screen.BluetoothPermission.deepLink },)
    ) {
        BluetoothPermissionDestination(
            onBackClick = onBackClick,
            NoDevicePaired = onDeviceUnpaired,
            ConnectedDevice = onDeviceConnected,
            onRedirectPermissionScreen = onRedirectPermission,
        )
    }
    composable(
        route = Screen.BluetoothRedirectPermission.route,
        deepLinks = listOf(navDeepLink { uriPattern = Screen.BluetoothRedirectPermission.deepLink },)
    ) {
        // When no device is paired, this screen calls addScooterClick, whereas the permission
        // screen calls onDeviceUnpaired in the same case.
        RedirectPermissionDestination(
            onBackClick = onBackClick,
            NoDevicePaired = addScooterClick,
            ConnectedDevice = onDeviceConnected,
        )
    }
    composable(
        route = Screen.BluetoothCallReject.route,
        deepLinks = listOf(
            navDeepLink { uriPattern = Screen.BluetoothCallReject.deepLink },
        )
    ) {
        // This is the only destination that uses onSaveClicked.
        CallRejectDestination(
            onBackClick = onBackClick, OnSaveClicked = onSaveClicked
        )
    }
}
