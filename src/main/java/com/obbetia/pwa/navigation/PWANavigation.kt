package com.obbetia.pwa.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable

import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.utils.decode
import com.obbetia.navigation.Screen
import com.obbetia.pwa.navigation.destinations.PWAScreenDestination

/**
 * launchSingleTop keeps a second copy of the PWA screen off the back stack when it is already on
 * top.
 */
fun NavController.navigateToPWAScreen(url: String, pwaType: PWAType) {
    this.navigate(Screen.PWA.createRoute(url, pwaType.value)) {
        launchSingleTop = true
    }
}

fun NavGraphBuilder.pwaScreen(
    onBackClick: () -> Unit,
    navigateToAccount: () -> Unit,
    navigateToTripPlanner: (Double, Double, String, String) -> Unit
) {
    composable(
        route = Screen.PWA.route,
        arguments = listOf(
            navArgument("pwaUrl") { type = NavType.StringType },
            navArgument("pwaType") { type = NavType.IntType }
        ),
        deepLinks = listOf(navDeepLink { uriPattern = Screen.PWA.deepLink })
    ) {
        // A missing or blank URL renders nothing for this entry rather than failing.
        val url = it.arguments?.getString("pwaUrl") ?: ""
        // Bundle.getInt yields 0 for an absent key, so this throws only when arguments are null.
        val pwaType = it.arguments?.getInt("pwaType") ?: throw IllegalStateException("Incorrect Otp requester Type")
        if (url.isNotBlank()) {
            PWAScreenDestination(
                onBackClick = onBackClick,
                navigateToTripPlanner = navigateToTripPlanner,
                navigateToAccount = navigateToAccount,
                url = url.decode(),
                pwaType = PWAType.find(pwaType)
            )
        }
    }
}
