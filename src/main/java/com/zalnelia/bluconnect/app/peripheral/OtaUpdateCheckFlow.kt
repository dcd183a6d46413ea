/*
 * Narrows an intent flow to SubscribeOtaUpdateCheck intents by collecting the upstream through an
 * OtaUpdateCheckCollector on each collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateCheckFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        return upstream.collect(OtaUpdateCheckCollector(collector))
    }
}
