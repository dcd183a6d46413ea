/*
 * Turns location results into peripheral partial states: a failure becomes Error, progress becomes
 * NoChange, and each successful Location is handed to the ride grid, volume and voice note
 * recorder controllers before NoChange is emitted.
 */
package com.zalnelia.bluconnect.app.peripheral

import android.location.Location
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class LocationUpdateCollector(
    private val downstream: FlowCollector<PartialState>,
    private val app: PeripheralApp
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) = downstream.emit(
        when (value) {
            is Result.Failure -> PartialState.Error(value.error)
            is Result.Progress -> value.run {
                PartialState.NoChange
            }
            is Result.Success -> value.run {
                val location = value.value as Location
                app.rideGridCtrl.onLocationChanged(location)
                // speed is reported in m/s, converted to km/h
                app.volumeCtrl.onSpeedChange((location.speed * 3.6f).roundToInt())
                app.voiceNoteRecorderCtrl.onLocationChanged(location)

                PartialState.NoChange
            }
        }
    )
}
