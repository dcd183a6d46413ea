package com.obbetia.pwa.navigation

import android.net.Uri

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable

import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.di.SharedModule
import com.obbetia.common.utils.decode
import com.obbetia.navigation.Screen
import com.obbetia.pwa.navigation.destinations.PWAScreenDestination

/**
 * The origins of the app's own pages that this screen opens: the PWA and subscription base URLs, the
 * account screen's forum page and the internal links' service history page. The page gets the rider's
 * bearer header and the app's bridge, so an address of another origin, which a deep link can carry,
 * opens nothing.
 */
private val appPWAOrigins = listOf(
    SharedModule.providePWABaseUrl(),
    SharedModule.provideSubscriptionBaseUrl(),
    "https://app.company.example",
    "https://service.vendor.example"
).map { it.origin() }

private fun String.origin(): String = Uri.parse(this).let { "${it.scheme}://${it.authority}" }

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
        val url = it.arguments?.getString("pwaUrl") ?: ""
        val pwaType = it.arguments?.getInt("pwaType") ?: throw IllegalStateException("Incorrect Otp requester Type")
        if (url.isNotBlank() && url.decode().origin() in appPWAOrigins) {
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
