package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class BleAppRegisterLocationStateReceiverHandler(private val app: BleApp) {
	/**
	 * Forwards every receiver update until that flow completes, so this call suspends for as long
	 * as the receiver stays registered.
	 */
	suspend operator fun invoke(collector: FlowCollector<Any?>, userIntent: UserIntent) {
		val intent =
			userIntent as BleAppContractor.Intent.RegisterLocationStateReceiver
		// Consecutive equal location updates are collapsed, so downstream sees only changes.
		collector.emitAll(app.locationStateObserver.registerReceiver().distinctUntilChanged())
	}
}
