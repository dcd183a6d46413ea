package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

class GattSubscribeHs1FilterCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent?>,
) : FlowCollector<UserIntent?> {

    /**
     * Null and every other intent are dropped silently, so downstream may receive nothing.
     */
    override suspend fun emit(value: UserIntent?) {
            when (value) {
                is PeripheralContractor.Intent.GattSubscribeHS1 -> downstream.emit(value)
                else -> {}
            }
    }
}
