/*
 * Passes only Intent.SubscribeOtaUpdateRequest values to the downstream collector. It drops every
 * other value without any signal.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent

import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateRequestFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return when (value) {
            is Intent.SubscribeOtaUpdateRequest -> {
                downstream.emit(value)
            }

            else -> {
            }
        }
    }
}
