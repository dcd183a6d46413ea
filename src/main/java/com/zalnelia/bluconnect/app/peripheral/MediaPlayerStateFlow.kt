/*
 * Flow adapter: collecting it collects the Result<Unit> source through MediaPlayerStateFilter, so
 * the collector gets one partial state per source value.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MediaPlayerStateFlow(private val source: Flow<Result<Unit>>) :
    Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        source.collect(MediaPlayerStateFilter(collector))
    }
}
