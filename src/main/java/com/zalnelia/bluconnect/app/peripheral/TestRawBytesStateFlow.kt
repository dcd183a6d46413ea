/*
 * Turns an upstream flow of byte-array Results into partial states by collecting it through a
 * TestRawBytesStateCollector created afresh for each collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestRawBytesStateFlow(
    private val upstream: Flow<Result<ByteArray>>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(
            collector = TestRawBytesStateCollector(
                downstream = collector,
            )
        )
    }
}
