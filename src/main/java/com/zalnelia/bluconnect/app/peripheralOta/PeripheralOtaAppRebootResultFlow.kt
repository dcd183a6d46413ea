/*
 * Turns a flow of reboot results into PartialState values by collecting the source through a
 * PeripheralOtaAppRebootResultCollector created on each collect call.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppRebootResultFlow(
    private val source: Flow<Result<Unit>>
): Flow<PeripheralOtaContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralOtaContractor.PartialState>) {
        source.collect(PeripheralOtaAppRebootResultCollector(collector))
    }
}
