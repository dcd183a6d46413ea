/*
 * Turns a stream of second phone action results into partial states by collecting upstream through
 * SecondPhoneActionResultCollector, one state per result, in order.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneActionResultFlow(
    private val upstream: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(SecondPhoneActionResultCollector(collector))
    }
}
