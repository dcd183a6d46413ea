package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow of Result values and turns each one into a PartialState for the reducer.
 */
class BleAppRegisterLocationStateReceiverResultFlow(private val flow: Flow<Any?>) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(BleAppRegisterLocationStateReceiverResultCollector(collector = collector))
	}
}
