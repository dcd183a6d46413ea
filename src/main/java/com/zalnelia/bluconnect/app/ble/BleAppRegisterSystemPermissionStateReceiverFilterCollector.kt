package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterSystemPermissionStateReceiverFilterCollector(
	private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
	/**
	 * Anything that is not a RegisterSystemPermissionStateReceiver intent, null included, is
	 * dropped without emitting.
	 */
	override suspend fun emit(value: Any?) {
		val intent = value as? BleAppContractor.Intent.RegisterSystemPermissionStateReceiver
			?: return

		collector.emit(value = intent)
	}
}
