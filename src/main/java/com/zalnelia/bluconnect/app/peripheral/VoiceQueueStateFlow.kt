/*
 * Turns a flow of unit results into partial states by collecting it through
 * VoiceQueueStateCollector, which maps failures to errors and other results to no change.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceQueueStateFlow(
	private val flow: Flow<Result<Unit>>
): Flow<PartialState> {
	override suspend fun collect(collector: FlowCollector<PartialState>) {
		flow.collect(VoiceQueueStateCollector(collector))
		
	}
}
