package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so that only RegisterLocationStateReceiver intents pass through; the
 * filtering is done per value by the collector.
 */
class BleAppRegisterLocationStateReceiverFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(BleAppRegisterLocationStateReceiverFilterCollector(collector = collector))
	}
}
