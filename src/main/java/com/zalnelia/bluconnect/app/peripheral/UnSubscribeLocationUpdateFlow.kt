/*
 * Turns an upstream Result flow into partial states by collecting it through
 * UnSubscribeLocationUpdateCollector, so only failures show up as Error states.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnSubscribeLocationUpdateFlow constructor(
    private val upstream: Flow<Result<*>>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) =
        upstream.collect(UnSubscribeLocationUpdateCollector<Any>(collector))
}
