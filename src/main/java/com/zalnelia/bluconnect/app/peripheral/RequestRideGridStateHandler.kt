package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
internal class RequestRideGridStateHandler(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The cast throws unless filtered first; the intent itself is unused, since every request
        // triggers the same RefreshState action.
        val intent = value as PeripheralContractor.Intent.RequestRideGridState
        collector.emitAll(
            app.rideGridCtrl.rideGridActions(RideGridCtrl.RideGridCtrlActions.RefreshState)
        )
    }
}
