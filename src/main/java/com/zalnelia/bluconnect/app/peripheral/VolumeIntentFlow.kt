/*
 * Narrows a flow of user intents to SubscribeVolume intents by collecting the source through
 * VolumeIntentCollector on every collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolumeIntentFlow(
	private val flow: Flow<UserIntent>
): Flow<UserIntent> {
	override suspend fun collect(collector: FlowCollector<UserIntent>) {
		flow.collect(VolumeIntentCollector(collector))
	}
	
}
