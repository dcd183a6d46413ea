/*
 * Connects the account screen to navigation and app-level callbacks. The screen's state and effect
 * flow come from a Hilt-provided AccountViewModel, and UI events go back to that ViewModel. Each
 * navigation effect the screen emits is turned into a NavController call or one of the caller's
 * callbacks. Logout, back, sticky notifications and PWA opening are left to the caller, while
 * profile, settings and update screens are pushed through NavController extension functions.
 */
package com.obbetia.account.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obbetia.account.navigation.navigateToEditProfile
import com.obbetia.account.navigation.navigateToHome
import com.obbetia.account.navigation.navigateToManageAccount
import com.obbetia.account.navigation.navigateToNotificationScreen
import com.obbetia.account.navigation.navigateToScooterOTAScreen
import com.obbetia.account.navigation.navigateToVoiceAssistanceScreen
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.account.ui.account.AccountViewModel
import com.obbetia.account.ui.account.composables.AccountScreen
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.utils.openUri
import com.obbetia.navigation.Screen
import com.obbetia.navigation.utils.isRouteInBackStack

@Composable
fun AccountScreenDestination(
    navController: NavController,
    navigateToPWA: (surveyURL: String, pwaType: PWAType) -> Unit,
    onBackClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onStartStickyNotification: (String) -> Unit,
    onCloseStickyNotification: () -> Unit
) {
    // hiltViewModel ties the ViewModel to the current navigation back stack entry when inside a
    // NavHost, so it survives recomposition and lives as long as that entry.
    val accountViewModel: AccountViewModel = hiltViewModel()
    val context = LocalContext.current
    // The remember blocks hand AccountScreen the same lambda instances across recompositions,
    // rebuilding one only when one of its keys changes.
    AccountScreen(
        state = accountViewModel.viewState.value,
        flow = accountViewModel.effect,
        onEventSent = remember(accountViewModel) {
            { event -> accountViewModel.setEvent(event) }
        },
        onNavigationRequested = remember(
            navController,
            context,
            navigateToPWA,
            onBackClick,
            onLogoutClick,
            onStartStickyNotification,
            onCloseStickyNotification
        ) {
            { navigationEffect ->
                when (navigationEffect) {
                    is AccountContract.Effect.Navigation.EditProfileClicked -> navController.navigateToEditProfile()
                    is AccountContract.Effect.Navigation.OpenURL -> {
                        // The URL is opened through the Android context rather than the
                        // NavController, so it leaves this navigation graph.
                        context.openUri(navigationEffect.url)
                    }

                    is AccountContract.Effect.Navigation.ToPWA -> {
                        // A blank URL is ignored and nothing opens; PWAType.OTHER is always sent
                        // for this effect.
                        if (navigationEffect.url.isNotBlank()) {
                            navigateToPWA(navigationEffect.url, PWAType.OTHER)
                        }
                    }

                    is AccountContract.Effect.Navigation.AtherLabsClicked -> {}

                    is AccountContract.Effect.Navigation.Back -> {
                        onBackClick()
                    }

                    is AccountContract.Effect.Navigation.NavigateToHome -> {
                        // Reuses an existing Home entry so Home is not stacked twice; with a stack
                        // of Home then Account, Account is popped and Home stays (inclusive =
                        // false). Otherwise a new Home destination is pushed.
                        if (navController.isRouteInBackStack(Screen.Home.route)
                        ) {
                            navController.popBackStack(
                                route = Screen.Home.route,
                                inclusive = false
                            )
                        } else navController.navigateToHome()
                    }

                    // Logout is handed to the caller instead of navigating here, since leaving the
                    // account flow is handled outside this graph.
                    AccountContract.Effect.Navigation.LoginScreen -> onLogoutClick()
                    is AccountContract.Effect.Navigation.VoiceAssistanceClicked -> {
                        navController.navigateToVoiceAssistanceScreen()
                    }

                    AccountContract.Effect.Navigation.ManageAccountClicked -> {
                        navController.navigateToManageAccount()
                    }

                    AccountContract.Effect.Navigation.NotificationSettingsClicked -> {
                        navController.navigateToNotificationScreen()
                    }

                    AccountContract.Effect.Navigation.OTAUpdatesClicked -> {
                        navController.navigateToScooterOTAScreen()
                    }

                    is AccountContract.Effect.Navigation.OnStartStickyNotification -> {
                        // The charger type string is passed through unchanged to the caller's
                        // notification starter.
                        onStartStickyNotification(navigationEffect.chargerType)
                    }

                    is AccountContract.Effect.Navigation.OnStopStickyNotification -> {
                        onCloseStickyNotification()
                    }
                }
            }
        }
    )

}
