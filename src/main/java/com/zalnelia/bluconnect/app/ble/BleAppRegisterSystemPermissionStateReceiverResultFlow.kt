package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow of Result values and turns each into a PartialState for the reducer.
 */
class BleAppRegisterSystemPermissionStateReceiverResultFlow(private val flow: Flow<Any?>) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(BleAppRegisterSystemPermissionStateReceiverResultCollector(collector = collector))
	}
}
