package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class OtaUpdateRequestHandler(private val app: PeripheralApp) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>, intent: Intent) {
        // Throws ClassCastException for any other intent, so callers must filter first.
        intent as Intent.SubscribeOtaUpdateRequest
        // Order matters: index 0 is the OTA check stream and index 1 the device info stream, as
        // the transform reads them by position.
        val flows: Array<Flow<Result<*>>> = arrayOf(
            app.otaUpdateCheckCtrl.subscribe().distinctUntilChanged(),
            app.deviceInfoCtrlSx.subscribe().distinctUntilChanged()
        )
        // Suspends until the combined flow completes, forwarding every emission.
        collector.emitAll(
            OtaUpdateRequestCombinedFlow(
                flows,
                app
            )
        )
    }
}
