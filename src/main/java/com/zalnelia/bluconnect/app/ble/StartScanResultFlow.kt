/*
 * Maps each scan Result from upstream into a PartialState by collecting it through
 * StartScanResultMapper, which also gets the app so it can queue follow-up intents.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.support.v18.scanner.ScanResult

class StartScanResultFlow(
    private val upstream: Flow<Result<List<ScanResult>>>,
    private val app: BleApp
) : Flow<BleAppContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        upstream.collect(StartScanResultMapper(collector, app))
    }

}
