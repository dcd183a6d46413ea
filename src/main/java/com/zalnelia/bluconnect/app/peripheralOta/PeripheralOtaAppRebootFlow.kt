/*
 * Exposes only the Reboot intents of the source flow by collecting it through a new
 * PeripheralOtaAppRebootCollector for each collector.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppRebootFlow(
    private val source: Flow<PeripheralOtaContractor.Intent>
): Flow<PeripheralOtaContractor.Intent> {

    override suspend fun collect(collector: FlowCollector<PeripheralOtaContractor.Intent>) {
        source.collect(PeripheralOtaAppRebootCollector(collector))
    }
}
