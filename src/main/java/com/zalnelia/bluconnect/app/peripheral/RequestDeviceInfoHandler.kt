package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RequestDeviceInfoHandler(private val app: PeripheralApp) {
    /**
     * The intent is checked only by the cast; its contents are not otherwise used.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, intent: Any?) {
        // Only device info requests are routed here; anything else fails the cast.
        intent as PeripheralContractor.Intent.RequestDeviceInfo

        // Forwards every item of the device info request flow in order; returns when that flow
        // completes.
        collector.emitAll(app.deviceInfoCtrlSx.requestInfo())
    }
}
