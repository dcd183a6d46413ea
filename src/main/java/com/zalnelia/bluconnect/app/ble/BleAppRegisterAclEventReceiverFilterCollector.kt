package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterAclEventReceiverFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Drops every value that is not a RegisterAclEventReceiver intent, including null, so
        // downstream sees only that intent.
        if (value is BleAppContractor.Intent.RegisterAclEventReceiver) downstream.emit(value)
    }
}
