package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.combineRealtimeScooterResults(
    viewModel: HomeViewModel,
    results: Array<Result<*>>,
) {
    // Positions are fixed: 0 odometer, 1 tmsRemaining, 2 chargePortLock, 3 scooterPowerState, 4
    // netVehicleRemaining, 5 batteryVoltage, 6 brakePressed, 7 chargingState. Reordering the
    // source flows changes which field gets which value.
    val odometerResult = results.getOrNull(0)
    val tmsRemainingResult = results.getOrNull(1)
    val chargePortLockResult = results.getOrNull(2)
    val scooterPowerStateResult = results.getOrNull(3)
    val netVehicleRemainingResult = results.getOrNull(4)
    val batteryVoltageResult = results.getOrNull(5)
    val brakePressedResult = results.getOrNull(6)
    val chargingStateResult = results.getOrNull(7)

    // Anything but Success becomes null, so a Loading or Error value clears that field on the
    // scooter rather than keeping the old one.
    val odometer = (odometerResult as? Result.Success<*>)?.data
    val tmsRemaining = (tmsRemainingResult as? Result.Success<*>)?.data
    val chargePortLock = (chargePortLockResult as? Result.Success<*>)?.data
    val scooterPowerState = (scooterPowerStateResult as? Result.Success<*>)?.data
    val netVehicleRemaining = (netVehicleRemainingResult as? Result.Success<*>)?.data
    val batteryVoltage = (batteryVoltageResult as? Result.Success<*>)?.data
    val brakePressed = (brakePressedResult as? Result.Success<*>)?.data
    val chargingState = (chargingStateResult as? Result.Success<*>)?.data

    // The casts are unchecked at compile time; a Success carrying a different type throws
    // ClassCastException here.
    viewModel.sessionManager.updateSelectedScooter { scooter: Scooter ->
        scooter.copy(
            odometer = odometer as Float?,
            tmsRemaining = tmsRemaining as Float?,
            chargePortLock = chargePortLock as Boolean?,
            scooterPowerState = scooterPowerState as String?,
            netVehicleRemaining = netVehicleRemaining as Float?,
            batteryVoltage = batteryVoltage as Float?,
            brakePressed = brakePressed as Boolean?,
            chargingState = chargingState as ChargingState?,
        )
    }
    // Unit only signals that an update was applied; the data itself goes through sessionManager.
    emit(Unit)
}
