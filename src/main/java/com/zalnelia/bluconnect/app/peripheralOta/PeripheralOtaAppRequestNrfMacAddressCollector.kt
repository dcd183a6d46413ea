/*
 * Passes only Intent.RequestNrfMacAddress values to the downstream collector, unchanged. Every
 * other value reaching emit is silently discarded.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.Intent
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppRequestNrfMacAddressCollector<T>(
    private val downstream: FlowCollector<Intent>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is Intent.RequestNrfMacAddress -> {
                downstream.emit(value)
            }
        }
    }
}
