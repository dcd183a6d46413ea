/*
 * Narrows an intent flow to RequestNrfMacAddress intents by collecting the source through a
 * PeripheralOtaAppRequestNrfMacAddressCollector, made anew for each collect call.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeripheralOtaAppRequestNrfMacAddressFlow(
    private val source: Flow<Intent>
): Flow<Intent>{

    override suspend fun collect(collector: FlowCollector<Intent>) {
        source.collect(PeripheralOtaAppRequestNrfMacAddressCollector(collector))
    }
}
