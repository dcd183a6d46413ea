package com.obbetia.account.ui.notification

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

/**
 * Screen contract for the notification settings: the switch states, the user's toggles and the
 * one-off effects (back, and starting or stopping the sticky charging notification).
 */
class NotificationContract {

    data class State(
        val allNotifications: Boolean = false,
        val chargingAlerts: Boolean = false,
        val chargingAlertsSticky: Boolean = false,
        val hasSubscription: Boolean = true,
        val navigationAlerts: Boolean = false,
        val preloadMapRoutes: Boolean = false,
    ) : ViewState

    sealed class Event : ViewEvent {
        data class AllNotificationsClicked(val status: Boolean) : Event()
        data class ChargingAlerts(val status: Boolean) : Event()
        data class ChargingAlertsSticky(val isEnabled: Boolean) : Event()
        data class NavigationAlerts(val status: Boolean) : Event()
        data class PreloadFrequentRoutes(val status: Boolean) : Event()
        data object OnBackPress : Event()
    }

    sealed class Effect : ViewSideEffect {
        data class ShowToast(val message: String) : Effect()
        data class ShowProgress(val showProgress: Boolean = true) : Effect()
        data class DataLoaded(val message: String = "") : Effect()
        data class Error(val errorMessage: String? = null) : Effect()

        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data class StartStickyNotification(val chargerType: String) : Navigation()
            data object StopStickyNotification : Navigation()
        }
    }
}
