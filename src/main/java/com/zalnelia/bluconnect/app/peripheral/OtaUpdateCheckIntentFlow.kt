/*
 * Narrows an upstream Flow<Any> to OTA update check intents by collecting it through
 * OtaUpdateCheckIntentCollector on each collect.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateCheckIntentFlow(
    private val flow: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(OtaUpdateCheckIntentCollector(collector))
    }
}
