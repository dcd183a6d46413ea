package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.Scooter

/**
 * Combines the collected real-time values into a single scooter update.
 * Each field takes the collected value when it has the expected type and
 * keeps the current value otherwise.
 */
internal class ScooterRealtimeUpdate(
    private val lastSyncedTime: Any?,
    private val bikeData: Any?,
    private val featuresData: Any?,
    private val navigationData: Any?,
    private val appModelData: Any?,
    private val chargingData: Any?,
    private val settingsData: Any?,
    private val notificationSettingsData: Any?
) : (Scooter) -> Scooter {
    /**
     * A null or wrongly typed value never clears a field; it keeps the scooter's current value. A
     * Long time of 0 still overwrites, since only a non-Long falls back.
     */
    override fun invoke(scooter: Scooter) = scooter.copy(
        lastSyncedTime = lastSyncedTime as? Long ?: scooter.lastSyncedTime,
        bike = bikeData as? Scooter.Bike ?: scooter.bike,
        features = featuresData as? Scooter.Features ?: scooter.features,
        navigation = navigationData as? Scooter.Navigation ?: scooter.navigation,
        app = appModelData as? Scooter.App ?: scooter.app,
        charging = chargingData as? Scooter.Charging ?: scooter.charging,
        settings = settingsData as? Scooter.Settings ?: scooter.settings,
        notificationSettings = notificationSettingsData as? Scooter.NotificationSettings
            ?: scooter.notificationSettings
    )
}
