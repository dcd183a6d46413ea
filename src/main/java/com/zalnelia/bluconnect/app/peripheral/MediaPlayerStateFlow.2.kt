/*
 * Wraps a result flow so that each collection sends every upstream item through a new
 * MediaPlayerStateCollector, yielding partial states for media player updates.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerStateFlow(
    private val upstream: Flow<Result<*, *>>
) : Flow<PartialState> {
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        upstream.collect(MediaPlayerStateCollector(collector))
    }
}
