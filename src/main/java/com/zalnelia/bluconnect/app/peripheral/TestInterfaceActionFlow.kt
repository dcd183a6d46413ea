/*
 * Adapts a flow of use-case Results into peripheral partial states by wrapping each caller's
 * collector in TestInterfaceActionResultCollector, which does the mapping.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestInterfaceActionFlow constructor(
    private val upstream: Flow<Result<*>>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) =
        upstream.collect(TestInterfaceActionResultCollector(collector))
}
