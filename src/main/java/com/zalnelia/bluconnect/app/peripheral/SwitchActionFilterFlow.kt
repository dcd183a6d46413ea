package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream emit [PeripheralContractor.Intent].
 * filter [PeripheralContractor.Intent.SwitchAction] as output
 **/
class SwitchActionFilterFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {

    /**
     * @param collector collect emitted value from upstream
     **/
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Collection is cold: nothing runs until collect is called, and each call collects
        // upstream again with a fresh filter.
        upstream.collect(SwitchActionCollector(collector))
    }
}
