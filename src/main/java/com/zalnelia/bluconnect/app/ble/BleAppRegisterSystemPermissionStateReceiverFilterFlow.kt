package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so that only RegisterSystemPermissionStateReceiver intents reach the
 * collector.
 */
class BleAppRegisterSystemPermissionStateReceiverFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		flow.collect(BleAppRegisterSystemPermissionStateReceiverFilterCollector(collector = collector))
	}
}
