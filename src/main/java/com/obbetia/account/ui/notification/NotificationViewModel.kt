/*
 * Backs the notification settings screen by keeping a single view state in step with remote user
 * and scooter notification settings and with the local session cache. Settings are loaded through
 * repo flows and collected in viewModelScope. UI events change the state and write to the session
 * and the repos, and may emit sticky-notification start or stop effects. Each result that changes
 * a charging, preload or sticky flag ends by recomputing the combined allNotifications flag.
 */
package com.obbetia.account.ui.notification

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.NotificationType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.userrepo.UserRepo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val scooterRepo: ScooterRepo,
    private val userRepo: UserRepo
) : BaseViewModel<NotificationContract.State, NotificationContract.Event, NotificationContract.Effect>(app) {

    /**
     * Seeds the subscription and sticky flags from the cached session before the remote loads
     * start, so the screen has values while the flows are still running.
     */
    init {
        setState {
            copy(
                hasSubscription = sessionManager.userSession.selectedBasicScooterInfo?.variant == ScooterVariant.SUBSCRIBER,
                chargingAlertsSticky = sessionManager.userSession.notifications.chargingSticky
            )
        }
        // Both loads are collected in viewModelScope and may finish in either order. Each one
        // recomputes allNotifications on its own.
        getUserNotificationsFromFirebase()
        getScooterNotificationsFromFirebase()
    }

    override fun setInitialState(): NotificationContract.State =
        NotificationContract.State(false, false, false, true, false, false)

    override fun handleEvents(event: NotificationContract.Event) {
        when (event) {
            is NotificationContract.Event.AllNotificationsClicked -> {
                // The master switch copies one status to every setting: session flags, the sticky
                // effect, the charging and navigation user settings and the scooter preload
                // setting.
                logAnalyticEvent("notification_settings_change", customParam = notificationSettingsParams("all", event.status))
                setState { copy(allNotifications = event.status, chargingAlertsSticky = event.status) }
                // Both session writes run one after the other in a single coroutine, while the UI
                // state above has already been updated.
                viewModelScope.launch {
                    sessionManager.updateNotifications(event.status, NotificationType.ALL_NOTIFICATIONS)
                    sessionManager.updateNotifications(event.status, NotificationType.CHARGING_STICKY)
                }
                // The sticky notification starts only when the switch is on, the scooter is a
                // SUBSCRIBER variant and it is charging or charged. In any other case, including
                // switching on while unplugged, a stop effect is sent.
                if (event.status && shouldShowStickyNotifications()) setEffect { NotificationContract.Effect.Navigation.StartStickyNotification(getChargerType()) }
                else setEffect { NotificationContract.Effect.Navigation.StopStickyNotification }
                // Each remote call below reports back on its own. A failure flips only its own
                // flag, so allNotifications can end up different from the status that was chosen.
                updateUserNotification(event.status, NotificationType.CHARGING)
                updateUserNotification(event.status, NotificationType.NAVIGATION)
                updateScooterNotification(event.status)
            }

            is NotificationContract.Event.ChargingAlerts -> {
                logAnalyticEvent("notification_settings_change", customParam = notificationSettingsParams("charging_alert", event.status))
                updateUserNotification(event.status, NotificationType.CHARGING)
            }

            is NotificationContract.Event.ChargingAlertsSticky -> {
                logAnalyticEvent("notification_settings_change", customParam = notificationSettingsParams("sticky_notification", event.isEnabled))
                // The sticky flag lives only in the session and the state, with no repo call. It
                // is then folded into allNotifications.
                setState { copy(chargingAlertsSticky = event.isEnabled) }
                if (event.isEnabled && shouldShowStickyNotifications()) setEffect { NotificationContract.Effect.Navigation.StartStickyNotification(getChargerType()) }
                else setEffect { NotificationContract.Effect.Navigation.StopStickyNotification }
                viewModelScope.launch { sessionManager.updateNotifications(event.isEnabled, NotificationType.CHARGING_STICKY) }
                checkAllNotificationsActive()
            }

            is NotificationContract.Event.NavigationAlerts -> updateUserNotification(event.status, NotificationType.NAVIGATION)

            is NotificationContract.Event.PreloadFrequentRoutes -> {
                logAnalyticEvent("notification_settings_change", customParam = notificationSettingsParams("preload_frequent_routes", event.status))
                updateScooterNotification(event.status)
            }

            NotificationContract.Event.OnBackPress -> setEffect { NotificationContract.Effect.Navigation.Back }
        }
    }

    /**
     * Returns the lowercased charger type, or an empty string when no scooter, charging info or
     * type is set.
     */
    private fun getChargerType() = sessionManager.userSession.selectedScooter?.charging?.chargerType?.lowercase() ?: ""

    private fun getUserNotificationsFromFirebase() {
        userRepo.getUserNotifications().onEach {
            when (it) {
                is Result.Success -> {
                    // The session cache is written only on a successful load. The Error branch
                    // reads that cache back as a fallback.
                    with(sessionManager) {
                        updateNotifications(it.data.navigation, NotificationType.NAVIGATION)
                        updateNotifications(it.data.charging, NotificationType.CHARGING)
                    }
                    val settings = it.data
                    setState { copy(chargingAlerts = settings.charging, navigationAlerts = settings.navigation) }
                    checkAllNotificationsActive()
                }

                is Result.Error -> {
                    Timber.e(it.exception)
                    setState {
                        copy(
                            chargingAlerts = sessionManager.userSession.notifications.charging,
                            navigationAlerts = sessionManager.userSession.notifications.navigation,
                        )
                    }
                    checkAllNotificationsActive()
                }

                // Loading leaves the state unchanged, so the seeded values stay until a Success or
                // Error arrives.
                Result.Loading -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun getScooterNotificationsFromFirebase() {
        scooterRepo.getScooterNotifications().onEach {
            when (it) {
                is Result.Success -> {
                    // The remote value is an Int, and any nonzero value counts as enabled. For
                    // example, 2 gives true and 0 gives false.
                    sessionManager.updateNotifications(it.data.preloadedMaps != 0, NotificationType.PRELOAD_MAPS)
                    val preloaded = it.data.preloadedMaps != 0
                    setState { copy(preloadMapRoutes = preloaded) }
                    checkAllNotificationsActive()
                }

                is Result.Error -> {
                    Timber.e(it.exception)
                    // On error the cached preload flag from the session is shown instead.
                    setState { copy(preloadMapRoutes = sessionManager.userSession.notifications.preloadMaps) }
                    checkAllNotificationsActive()
                }

                Result.Loading -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun updateScooterNotification(status: Boolean) {
        // The flag is sent as 1 or 0 to match the Int field that the load reads.
        scooterRepo.updateScooterNotification(
            notifications = Scooter.NotificationSettings(
                preloadedMaps = if (status) 1 else 0
            )
        ).onEach {
            when (it) {
                is Result.Success -> {
                    // The session and the state are updated only after the repo confirms the
                    // write.
                    sessionManager.updateNotifications(status, NotificationType.PRELOAD_MAPS)
                    setState { copy(preloadMapRoutes = status) }
                    checkAllNotificationsActive()
                }

                is Result.Error -> {
                    Timber.e(it.exception)
                    // On failure the flag is set to the opposite of the requested status, which
                    // returns the toggle to its value before the change.
                    setState { copy(preloadMapRoutes = !status) }
                    checkAllNotificationsActive()
                }

                Result.Loading -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun updateUserNotification(status: Boolean, type: NotificationType) {
        // The repo receives only a charging flag. Any type other than CHARGING, such as
        // NAVIGATION, is sent with isChargingNotification set to false.
        userRepo.updateUserNotification(
            status = status,
            isChargingNotification = type == NotificationType.CHARGING
        ).onEach {
            when (it) {
                is Result.Success -> {
                    sessionManager.updateNotifications(status, type)
                    // Types other than CHARGING and NAVIGATION are stored in the session but leave
                    // the view state unchanged.
                    when (type) {
                        NotificationType.CHARGING -> setState { copy(chargingAlerts = status) }
                        NotificationType.NAVIGATION -> setState { copy(navigationAlerts = status) }
                        else -> Unit
                    }
                    checkAllNotificationsActive()
                }

                is Result.Error -> {
                    Timber.e(it.exception)
                    when (type) {
                        // Errors set the flag to the opposite of the requested status, as the
                        // scooter update does.
                        NotificationType.CHARGING -> setState { copy(chargingAlerts = !status) }
                        NotificationType.NAVIGATION -> setState { copy(navigationAlerts = !status) }
                        else -> Unit
                    }
                    checkAllNotificationsActive()
                }

                Result.Loading -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * allNotifications is true only when the charging, preload and sticky flags are all true;
     * navigationAlerts plays no part. For example, charging=true, preload=true and sticky=false
     * gives false.
     */
    private fun checkAllNotificationsActive() = setState {
        copy(
            allNotifications = (
                viewState.value.chargingAlerts &&
                    viewState.value.preloadMapRoutes &&
                    viewState.value.chargingAlertsSticky
                )
        )
    }

    /**
     * The selected scooter may be null. In that case vehicleState is null and isVehiclePluggedIn
     * is false, so the result is false.
     */
    private fun shouldShowStickyNotifications() = with(sessionManager.userSession.selectedScooter) {
        val bikeVehicleState = this?.bike?.vehicleState
        // Only the exact lowercase values "charging" and "charged" count as plugged in.
        val isVehiclePluggedIn = bikeVehicleState == "charging" || bikeVehicleState == "charged"
        this.getVariant() == ScooterVariant.SUBSCRIBER && isVehiclePluggedIn
    }

    /**
     * Builds the analytics parameters shared by the settings-change events: the setting's key and
     * its new value.
     */
    private fun notificationSettingsParams(notificationType: String, isEnabled: Boolean) = hashMapOf(
        "notification_type" to notificationType,
        "enabled" to isEnabled
    )
}
