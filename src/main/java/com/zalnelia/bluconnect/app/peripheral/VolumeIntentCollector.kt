/*
 * Filters user intents, passing only SubscribeVolume intents to the wrapped collector and silently
 * dropping every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

class VolumeIntentCollector(
	private val collector: FlowCollector<UserIntent>
): FlowCollector<UserIntent> {
	
	override suspend fun emit(value: UserIntent) {
		if(value is Intent.SubscribeVolume) {
			collector.emit(value)
		}
	}
	
}
