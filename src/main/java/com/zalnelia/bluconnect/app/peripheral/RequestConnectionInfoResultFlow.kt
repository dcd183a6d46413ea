/*
 * Turns a Result flow into partial states by routing its collection through
 * RequestConnectionInfoResultFilter.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestConnectionInfoResultFlow(private val upstream: Flow<Result<*>>) :
    Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Each upstream result yields one downstream state, so the counts match.
        upstream.collect(RequestConnectionInfoResultFilter(collector))
    }
}
