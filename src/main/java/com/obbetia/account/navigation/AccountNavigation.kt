/*
 * Defines the account section's navigation. NavController extension helpers push single account
 * routes or the nested account graph, and accountGraph registers that graph with the Account
 * screen as its start. Each destination gets callbacks from the caller, so actions that leave the
 * section, such as logout, opening a PWA page or editing an address, are handled outside this
 * graph. Edit Profile reads a "showSearchPlace" flag from its own back-stack entry's saved state.
 * Voice Assistance takes optional "state" and "code" arguments, which can also arrive through a
 * deep link.
 */
package com.obbetia.account.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.obbetia.account.navigation.destinations.AccountScreenDestination
import com.obbetia.account.navigation.destinations.EditProfileScreenDestination
import com.obbetia.account.navigation.destinations.ManageAccountScreenDestination
import com.obbetia.account.navigation.destinations.NotificationScreenDestination
import com.obbetia.account.navigation.destinations.ScooterOTAScreenDestination
import com.obbetia.account.navigation.destinations.VoiceAssistanceDestination
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceViewModel
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.navigation.Screen

/**
 * Route of the nested graph; navigating to it opens its start destination, the Account screen, not
 * a screen of its own.
 */
const val ACCOUNT_GRAPH_ROUTE_PATTERN = "account_graph"

/**
 * Navigate to Account graph.
 */
fun NavController.navigateToAccountGraph(navOptions: NavOptions? = null) {
    this.navigate(ACCOUNT_GRAPH_ROUTE_PATTERN, navOptions)
}

/**
 * Unlike the other helpers, this one and navigateToHome take no NavOptions, so they always use the
 * NavController's default back-stack behaviour.
 */
fun NavController.navigateToManageAccount() {
    navigate(Screen.ManageAccount.route)
}
fun NavController.navigateToHome() {
    navigate(Screen.Home.route)
}
fun NavController.navigateToEditProfile(navOptions: NavOptions? = null) {
    navigate(Screen.EditProfile.route, navOptions)
}
fun NavController.navigateToScooterOTAScreen(navOptions: NavOptions? = null) {
    navigate(Screen.ScooterOTA.route, navOptions)
}
fun NavController.navigateToNotificationScreen(navOptions: NavOptions? = null) {
    navigate(Screen.Notification.route, navOptions)
}

fun NavController.navigateToVoiceAssistanceScreen(navOptions: NavOptions? = null) {
    navigate(Screen.VoiceAssistance.route, navOptions)
}

/**
 * Add Account graph to the nav graph.
 */
fun NavGraphBuilder.accountGraph(
    navController: NavController,
    onNavigateToCIClick: () -> Unit,
    onBackClick: () -> Unit,
    onNavigateToPWAClick: (String, PWAType) -> Unit,
    onLogoutClick: () -> Unit,
    onStartStickyNotification: (notificationTitle : String) -> Unit,
    onCloseStickyNotification: () -> Unit,
    navigateToEditAddress: (SavedPlaceType, SavedPlaceActionType?, String?, addPlaceNavigation: AddPlaceNavigation) -> Unit,
) {
     // Routes declared in this block belong to the nested graph, and the account graph route
     // resolves to Screen.Account.route as the first screen shown.
     navigation(
        route = ACCOUNT_GRAPH_ROUTE_PATTERN,
        startDestination = Screen.Account.route,
    ) {

        composable(
            route = Screen.Account.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Account.deepLink })
        ) {
            AccountScreenDestination(
                navController = navController,
                navigateToPWA = onNavigateToPWAClick,
                onBackClick = onBackClick,
                onLogoutClick = onLogoutClick,
                onStartStickyNotification = onStartStickyNotification,
                onCloseStickyNotification = onCloseStickyNotification
            )
        }

        composable(
            route = Screen.EditProfile.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.EditProfile.deepLink })
        ) {
            // The LiveData is backed by this entry's SavedStateHandle. Only its current value is
            // read while composing, and it is null when no one has set the key.
            val showSearchLiveData = it.savedStateHandle.getLiveData<Boolean>("showSearchPlace")
            // Before leaving for the address editor, the "showSearchPlace" flag is removed, so a
            // later return reads null unless the key is set again. A null place type becomes
            // SavedPlaceType.NONE, and AddPlaceNavigation.PROFILE marks where the request came
            // from.
            EditProfileScreenDestination(
                onBackClick = onBackClick,
                navigateToSaveAddress = { savedPlaceType, savedPlaceAction, savedPlaceId ->
                    it.savedStateHandle.remove<Boolean>("showSearchPlace")
                    navigateToEditAddress(savedPlaceType ?: SavedPlaceType.NONE, savedPlaceAction, savedPlaceId, AddPlaceNavigation.PROFILE)
                },
                isSaved = showSearchLiveData.value
            )
        }

        // This route, and the ScooterOTA and Notification routes below it, declare no deep links,
        // so they can only be reached by navigating inside the app.
        composable(route = Screen.ManageAccount.route) {
            ManageAccountScreenDestination(
                navigateToCI = onNavigateToCIClick,
                navigateToPWA = onNavigateToPWAClick,
                onBackClick = onBackClick
            )
        }
        composable(route = Screen.ScooterOTA.route) {
            ScooterOTAScreenDestination(
                onBackClick = onBackClick,
            )
        }
        composable(route = Screen.Notification.route) {
            NotificationScreenDestination(
                navController = navController,
                startStickyNotification = onStartStickyNotification,
                stopStickyNotification = onCloseStickyNotification
            )
        }

        // Both arguments are nullable strings, so the route matches with or without them.
        // hiltViewModel(backstack) scopes the ViewModel to this back-stack entry, so it is kept
        // while the entry stays on the stack.
        composable(
            route = Screen.VoiceAssistance.route,
            arguments = listOf(
                navArgument("state") { type = NavType.StringType
                    nullable = true},
                navArgument("code") { type = NavType.StringType
                    nullable = true },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = Screen.VoiceAssistance.deepLink }
            )
        ) { backstack ->
            val viewModel: VoiceAssistanceViewModel = hiltViewModel(backstack)
            // getString returns null when an argument is missing or when arguments itself is null.
            // The "state" value is passed on as alexaState.
            VoiceAssistanceDestination(
                viewModel = viewModel,
                onBackClick = onBackClick,
                alexaState = backstack.arguments?.getString("state"),
                code = backstack.arguments?.getString("code")
            )

        }

    }
}
