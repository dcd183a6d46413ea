/*
 * Connects NotificationViewModel to NotificationScreen, passing its state and effect flow in and
 * routing events back through setEvent. Back is handled directly on the given NavController. The
 * two sticky-notification effects are forwarded to the caller's lambdas, so starting or stopping
 * that notification happens outside this screen.
 */
package com.obbetia.account.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obbetia.account.ui.notification.NotificationContract
import com.obbetia.account.ui.notification.NotificationViewModel
import com.obbetia.account.ui.notification.composables.NotificationScreen

@Composable
fun NotificationScreenDestination(
        navController: NavController,
        startStickyNotification: (String) -> Unit,
        stopStickyNotification: () -> Unit
) {
    val viewModel: NotificationViewModel = hiltViewModel()
    val state = viewModel.viewState.value
    val effect = viewModel.effect
    NotificationScreen(
            state = state,
            effectFlow = effect,
            onEventSent = viewModel::setEvent,
            onNavigationRequested = {
                when (it) {
                    NotificationContract.Effect.Navigation.Back -> {
                        // Pops this destination within the NavController's graph rather than
                        // calling a back callback.
                        navController.navigateUp()
                    }
                    NotificationContract.Effect.Navigation.StopStickyNotification -> {
                        stopStickyNotification()
                    }
                    is NotificationContract.Effect.Navigation.StartStickyNotification -> {
                        // The effect's charger type string is passed on unchanged.
                        startStickyNotification(it.chargerType)
                    }
                }
            }
    )
}
