package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapting HS1 firmware state results to partial states, one state per result.
 */
class GattSubscribeHs1ResultFlow(
    private val source: Flow<Result<HS1State.FWState>?>,
    private val app: PeripheralApp
) : Flow<PartialState>{

    override suspend fun collect(collector: FlowCollector<PartialState>) {
        source.collect(GattSubscribeHs1ResultCollector(collector, app))
    }
}
