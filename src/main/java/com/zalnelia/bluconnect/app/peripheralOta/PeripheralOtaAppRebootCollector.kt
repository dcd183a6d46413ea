/*
 * Filters intents, forwarding only Intent.Reboot values downstream unchanged. Any other value is
 * dropped without emitting anything.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.Intent
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppRebootCollector<T>(
    private val downstream: FlowCollector<Intent>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is Intent.Reboot -> {
                downstream.emit(value)
            }
        }
    }
}
