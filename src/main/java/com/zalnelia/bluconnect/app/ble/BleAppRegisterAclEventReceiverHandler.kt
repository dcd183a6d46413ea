package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BleAppRegisterAclEventReceiverHandler(
    private val app: BleApp,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val input = value as BleAppContractor.Intent.RegisterAclEventReceiver?
        val upstream = app.aclConnectionObserver.registerReceiver()
        // Forwards every receiver result in order; this call suspends until that flow completes,
        // and the input itself is never read.
        collector.emitAll(upstream)
    }
}
