/*
 * Filters intents by type: each SubscribeButtonClick intent is emitted downstream unchanged and in
 * order, and any other intent is dropped without emission.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SubscribeButtonClickFlowCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<PeripheralContractor.Intent> {

    override suspend fun emit(value: PeripheralContractor.Intent) {
        if(value is PeripheralContractor.Intent.SubscribeButtonClick)
            downstream.emit(value)
    }


}
