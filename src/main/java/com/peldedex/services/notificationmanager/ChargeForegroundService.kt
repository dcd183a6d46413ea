/*
 * Runs a lifecycle-bound foreground service that turns live scooter charging data into a sticky
 * charging notification. Each start command combines four repository flows (charging details,
 * battery SoC, vehicle state and last sync time) into a ChargeState, with the status coming from
 * getNotificationStatus along with a subtitle and a progress bar color. Each non-null state goes
 * to sendNotification. For a non-DEFAULT status it builds and posts the notification through
 * StickyNotification and puts the service in the foreground; for DEFAULT it closes the
 * notification and leaves the foreground. The companion isRunning flag is true from a start
 * command until onDestroy.
 */
package com.peldedex.services.notificationmanager

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.utils.getScooterChargeSocAndTime
import com.obbetia.home.utils.isOptimisedChargeEnabled
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.peldedex.R
import com.peldedex.services.NotificationChargeStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(LifecycleService::class)
class ChargeForegroundService : Hilt_ChargeForegroundService() {

    @Inject
    lateinit var scooterRepo: ScooterRepo

    @Inject
    lateinit var stickyNotification: StickyNotification

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LifecycleService needs this super call to move its lifecycle forward, and lifecycleScope
        // below depends on that lifecycle.
        super.onStartCommand(intent, flags, startId)
        isRunning = true

        lifecycleScope.launch {
            // Declared outside combine so each emission overwrites the last status before it is
            // copied into the ChargeState.
            var notificationStatus = NotificationChargeStatus.DEFAULT

            combine(
                scooterRepo.observeScooterCharging(),
                scooterRepo.observeScooterBatterySoc(),
                scooterRepo.observeVehicleState(),
                scooterRepo.observeLastSyncTime()
            ) { scooterCharging, scooterBattery, vehicleState, lastSyncTime ->
                val charging = (scooterCharging as? Result.Success)?.data ?: return@combine null
                // The other three results may be missing; a null vehicle state counts as not
                // charging, so the status falls to DEFAULT.
                val vehicleStatus = (vehicleState as? Result.Success)?.data
                val battery = (scooterBattery as? Result.Success)?.data
                val lastSyncMillis = (lastSyncTime as? Result.Success)?.data

                notificationStatus = getNotificationStatus(
                    isVehicleStatusCharging = vehicleStatus == "charging" || vehicleStatus == "charged",
                    charging = charging,
                )

                // For example, a battery value of "87.6" rounds to 88, while a null or non-numeric
                // value gives 0.
                val soc = battery?.toDoubleOrNull()?.roundToInt() ?: 0
                val chargingDetails = charging.getScooterChargeSocAndTime(
                    lastSyncedTime = lastSyncMillis,
                    chargerType = charging.chargerType.lowercase(),
                    scooterSoc = soc,
                )
                // The subtitle time is used only when the helper returns a nonzero percentage and
                // a non-blank time, for example 80 and "6:30 PM" give "80% by 6:30 PM"; otherwise
                // it is empty.
                val timeText = if (chargingDetails.first != 0 && !chargingDetails.second.isNullOrBlank()) {
                    "${chargingDetails.first}% by ${chargingDetails.second ?: ""}"
                } else {
                    ""
                }
                val subTitleText =
                    NotificationChargeStatus.getSubTitleText(this@ChargeForegroundService, notificationStatus, timeText)
                // Only PAUSED gets the paused bar color; every other status uses the success
                // color.
                val progressBarColor = getColor(
                    when (notificationStatus) {
                        NotificationChargeStatus.PAUSED -> R.color.progress_bar_paused_color
                        else -> R.color.text_success
                    },
                )
                ChargeState(
                    timeRemaining = subTitleText,
                    soc = soc,
                    state = notificationStatus,
                    progressBarColor = progressBarColor,
                    chargerType = charging.chargerType.lowercase(),
                )
            }
                .onEach {
                    if (it != null) {
                        // The state is passed twice because sendNotification branches on the
                        // status and renders from the whole ChargeState.
                        sendNotification(chargeState = it, state = it.state)
                    }
                }
                .launchIn(lifecycleScope)
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    private fun getNotificationStatus(
        isVehicleStatusCharging: Boolean,
        charging: Scooter.Charging,
    ): NotificationChargeStatus {
        // Charging-specific statuses are considered only when the vehicle state is "charging" or
        // "charged"; anything else gives DEFAULT.
        return when {
            isVehicleStatusCharging -> {
                when (charging.chargingStatus.lowercase()) {
                    "completed" -> NotificationChargeStatus.COMPLETED
                    "not charging", "grid charging disabled" -> NotificationChargeStatus.ERROR
                    else -> {
                        // The optimised-charge check comes before the paused check, so a paused
                        // session with optimised charging enabled reports OPTIMISE.
                        if (charging.isOptimisedChargeEnabled()) {
                            NotificationChargeStatus.OPTIMISE
                        } else if (charging.chargingStatus.lowercase() == "charging paused") {
                            NotificationChargeStatus.PAUSED
                        } else if (charging.chargingStatus.lowercase() == "initializing" ||
                            charging.chargingStatus.lowercase() == "exiting"
                        ) {
                            // The "initializing" and "exiting" phases map to DEFAULT, so
                            // sendNotification closes the notification while they last.
                            NotificationChargeStatus.DEFAULT
                        } else if (charging.chargerType.lowercase() == "fast") {
                            // Among the remaining statuses, the charger type decides between FAST
                            // and CHARGING.
                            NotificationChargeStatus.FAST
                        } else {
                            NotificationChargeStatus.CHARGING
                        }
                    }
                }
            }

            else -> NotificationChargeStatus.DEFAULT
        }
    }

    private fun sendNotification(
        chargeState: ChargeState,
        state: NotificationChargeStatus,
    ) {
        try {
            // DEFAULT means nothing to show, so the sticky notification for this charger type is
            // closed instead, and the service leaves the foreground until a later update posts one.
            if (state != NotificationChargeStatus.DEFAULT) {
                // The ERROR status uses the error layouts for both the collapsed and expanded
                // views; every other status uses the standard and expanded layouts.
                val notification = if (state == NotificationChargeStatus.ERROR) {
                    stickyNotification.build(
                        collapsedLayout = stickyNotification.createStandardErrorLayout(chargeState),
                        expandedLayout = stickyNotification.createErrorLayout(chargeState),
                        chargerType = chargeState.chargerType,
                    )
                } else {
                    stickyNotification.build(
                        collapsedLayout = stickyNotification.createStandardLayout(chargeState),
                        expandedLayout = stickyNotification.createExpandedLayout(chargeState),
                        chargerType = chargeState.chargerType,
                    )
                }
                stickyNotification.notify(notification)
                // Uses the same ID as the sticky notification. The special-use foreground type is
                // passed only on Android 14 and later, and 0 is passed below that.
                ServiceCompat.startForeground(
                    this,
                    StickyNotification.STICKY_NOTIFICATION_ID,
                    notification,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                    } else {
                        0
                    },

                    )
            } else {
                stickyNotification.closeStickyNotification(chargeState.chargerType.lowercase())
                // A cancel alone leaves a foreground service's notification up.
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            }
        } catch (e: Exception) {
            // Any failure while building or posting is logged with the charger type before the
            // notification is dismissed.
            logAnalyticEvent(
                eventName = "sn_charging_notification",
                eventType = EventType.FAILED,
                customParam = hashMapOf("charger_type" to chargeState.chargerType),
            )
            Timber.e(e)
            stickyNotification.dimiss()
        }
    }

    companion object {
        /**
         * Set on each start command and cleared in onDestroy, so it reports whether an instance is
         * currently live.
         */
        var isRunning = false
    }
}
