/*
 * Turns each value of an untyped upstream flow into a partial state by passing it through a vitals
 * result collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VitalsInterfaceActionFlow(
    private val upstream: Flow<*>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect {
            // A fresh collector is built for every value; it keeps no state between values.
            VitalsInterfaceActionResultCollector<Any?>(collector).emit(it)
        }
    }

}
