package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream emit [PeripheralContractor.Intent].
 * filter [PeripheralContractor.Intent.TestInterfaceAction] as output
 **/
class TestInterfaceActionFilterFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {

    /**
     * @param collector collect emitted value from upstream
     **/
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call starts a separate upstream collection that passes through only
        // TestInterfaceAction values.
        upstream.collect(TestInterfaceActionCollector(collector))
    }
}
