/*
 * Adapts a flow of OTA config results into a flow of PartialState. Each collect subscribes to the
 * source through a fresh PeripheralOtaAppPullOtaConfigCollector, which also relays update intents
 * to the app.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.data.model.ota.OtaUpdateConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppPullOtaConfigFlow(
    private val source: Flow<Result<OtaUpdateConfig?>>,
    private val intentRelay: PeripheralOtaApp
): Flow<PeripheralOtaContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralOtaContractor.PartialState>) {
        source.collect(PeripheralOtaAppPullOtaConfigCollector(collector, intentRelay))
    }
}
