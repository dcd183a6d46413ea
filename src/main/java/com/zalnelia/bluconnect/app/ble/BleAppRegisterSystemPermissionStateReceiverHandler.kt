package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BleAppRegisterSystemPermissionStateReceiverHandler(private val app: BleApp) {
	/**
	 * Emits each permission update as it arrives, without removing repeated values, and suspends
	 * until the receiver flow completes.
	 */
	suspend operator fun invoke(collector: FlowCollector<Any?>, userIntent: UserIntent) {
		val intent = userIntent as BleAppContractor.Intent.RegisterSystemPermissionStateReceiver
		collector.emitAll(app.systemPermissionObserver.registerReceiver(app.context))
	}
}
