package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVolumeActionFilterFlow(
    private val upstream: Flow<@JvmSuppressWildcards UserIntent>
) : Flow<@JvmSuppressWildcards Any?> {

    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // Wrapping the upstream per collection keeps this flow cold.
        upstream.collect(PeripheralAppVolumeActionFilterCollector(collector))
    }

}
