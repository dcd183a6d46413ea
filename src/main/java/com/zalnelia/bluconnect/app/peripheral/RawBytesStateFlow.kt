/*
 * Adapts a Result<ByteArray> flow into a flow of partial states, with each collect collecting the
 * upstream through a RawBytesStateMapper.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RawBytesStateFlow(private val upstream: Flow<Result<ByteArray>>) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(RawBytesStateMapper(collector))
    }
}
