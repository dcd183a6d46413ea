package com.obbetia.home.ui.home

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.combineRealtimeScooterResults(
    viewModel: HomeViewModel,
    results: Array<Result<*>>,
) {
    // Positions are fixed: 0 lastSyncedTime, 1 bike, 2 features, 3 navigation, 4 app, 5 charging,
    // 6 settings, 7 notificationSettings (the order of HomeViewModel's repository flows).
    // Reordering the source flows changes which field gets which value.
    val lastSyncedTimeResult = results.getOrNull(0)
    val bikeResult = results.getOrNull(1)
    val featuresResult = results.getOrNull(2)
    val navigationResult = results.getOrNull(3)
    val appModelResult = results.getOrNull(4)
    val chargingResult = results.getOrNull(5)
    val settingsResult = results.getOrNull(6)
    val notificationSettingsResult = results.getOrNull(7)

    // Anything but Success becomes null, and ScooterRealtimeUpdate keeps the scooter's current
    // value for a null or wrongly typed one.
    val lastSyncedTime = (lastSyncedTimeResult as? Result.Success<*>)?.data
    val bike = (bikeResult as? Result.Success<*>)?.data
    val features = (featuresResult as? Result.Success<*>)?.data
    val navigation = (navigationResult as? Result.Success<*>)?.data
    val appModel = (appModelResult as? Result.Success<*>)?.data
    val charging = (chargingResult as? Result.Success<*>)?.data
    val settings = (settingsResult as? Result.Success<*>)?.data
    val notificationSettings = (notificationSettingsResult as? Result.Success<*>)?.data

    viewModel.sessionManager.updateSelectedScooter {
        ScooterRealtimeUpdate(
            lastSyncedTime, bike, features, navigation,
            appModel, charging, settings, notificationSettings
        ).invoke(it)
    }
    // Unit only signals that an update was applied; the data itself goes through sessionManager.
    emit(Unit)
}
