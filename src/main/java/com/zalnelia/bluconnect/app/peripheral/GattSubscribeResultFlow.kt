package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapting firmware results to partial states; each collection starts a new collection
 * of source, and source values are handled in order.
 */
class GattSubscribeResultFlow(
    private val source: Flow<Result<FirmwareResponse>?>,
    private val app: PeripheralApp
) : Flow<PartialState>{

    override suspend fun collect(collector: FlowCollector<PartialState>) {
        source.collect(GattSubscribeResultCollector(collector, app))
    }
}
