package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecheckOtaUpdateFilterFlow(private val upstream: Flow<Any?>) :
    Flow<PeripheralContractor.Intent.RecheckOtaUpdate> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.RecheckOtaUpdate>) {
        // Filters lazily; nothing runs until collect is called, and each call re-collects the
        // upstream.
        upstream.collect(RecheckOtaUpdateFilterCollector(collector))
    }
}
