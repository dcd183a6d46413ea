/*
 * Filters intents by type: each SubscribeBluetoothSco intent is emitted downstream unchanged and
 * in order, while every other intent is dropped without emission.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SubscribeBluetoothScoFlowCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<PeripheralContractor.Intent> {

    override suspend fun emit(value: PeripheralContractor.Intent) {
        if(value is PeripheralContractor.Intent.SubscribeBluetoothSco)
            downstream.emit(value)
    }


}
