package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.ble.data.Data

/**
 * Cold flow turning raw notification Data into decoded firmware results, one result per
 * notification.
 */
class GattSubscribeMapFlow(
    private val source: Flow<Data>
) : Flow<Result<FirmwareResponse>?>{
    override suspend fun collect(collector: FlowCollector<Result<FirmwareResponse>?>) {
        source.collect(GattSubscribeMapCollector(collector))
    }
}
