/*
 * Yields only the UnregisterAclEventReceiver intents of the wrapped flow by collecting it through
 * BleAppAclUnregisterCollector.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BleAppAclUnregisterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(BleAppAclUnregisterCollector(collector))
    }
}
