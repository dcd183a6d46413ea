package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VolumeSubscriber(
	private val app: PeripheralApp
) {
	
	suspend operator fun invoke(
		collector: FlowCollector<Any?>,
		intent: UserIntent
	) {
		// The cast throws ClassCastException for any other intent, so callers must route only
		// SubscribeVolume here. emitAll suspends until the volume flow completes.
		intent as Intent.SubscribeVolume
		// Emit the flow coming from the subscribe function of the volume controller
		collector.emitAll(
			app.volumeCtrl
				.subscribe()
		)
	}
}
