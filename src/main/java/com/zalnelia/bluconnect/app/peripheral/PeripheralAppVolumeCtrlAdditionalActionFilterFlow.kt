package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVolumeCtrlAdditionalActionFilterFlow(
    private val upstream: Flow<@JvmSuppressWildcards UserIntent>
) : Flow<@JvmSuppressWildcards Any?> {

    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // Each collection subscribes upstream again through a new filtering collector.
        upstream.collect(PeripheralAppVolumeCtrlAdditionalActionFilterCollector(collector))
    }

}
