package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

// Maps the voice notification queue results to partial states; only failures change the state
class VoiceQueueStateCollector(
	private val collector: FlowCollector<PartialState>
): FlowCollector<Result<Unit>> {
	/**
	 * Every result maps to one emission, so progress and success still produce NoChange rather
	 * than being dropped.
	 */
	override suspend fun emit(value: Result<Unit>) {
		collector.emit(
			when(value) {
				is Result.Failure -> PartialState.Error(value.error)
				is Result.Progress -> PartialState.NoChange
				is Result.Success -> PartialState.NoChange
			}
		)
	}
}
