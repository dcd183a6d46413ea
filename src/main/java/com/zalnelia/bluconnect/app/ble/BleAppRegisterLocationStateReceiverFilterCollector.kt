package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterLocationStateReceiverFilterCollector(
	private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
	/**
	 * Anything that is not a RegisterLocationStateReceiver intent, including null, is dropped
	 * without error and without emitting.
	 */
	override suspend fun emit(value: Any?) {
		val intent = value as? BleAppContractor.Intent.RegisterLocationStateReceiver
			?: return

		collector.emit(value = intent)
	}
}
