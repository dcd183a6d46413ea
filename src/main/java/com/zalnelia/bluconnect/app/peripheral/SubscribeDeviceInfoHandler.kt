package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeDeviceInfoHandler(
    private val app: PeripheralApp
) {

    /**
     * The cast throws if value is not a SubscribeDeviceInfo intent, so this must only see values
     * already filtered. It suspends until the subscription flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>, value: Any?
    ) {
        val intent = value as PeripheralContractor.Intent.SubscribeDeviceInfo
        val flow = app.deviceInfoCtrlSx.subscribe()
        collector.emitAll(flow)
    }
}
