package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows user intents to peripheral intents, passing on only GattSubscribeHS1.
 */
class GattSubscribeHs1FilterFlow(
    private val source: Flow<UserIntent?>,
) : Flow<PeripheralContractor.Intent?> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent?>) {
        source.collect(GattSubscribeHs1FilterCollector(collector))
    }
}
