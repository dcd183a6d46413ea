package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVolumeActionResultFlow(
    private val upstream: Flow<@JvmSuppressWildcards Any?>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // A fresh collector wraps the downstream collector on every collect call.
        upstream.collect(PeripheralAppVolumeActionResultCollector(collector))
    }

}
