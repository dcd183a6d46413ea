package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.PartialState
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterLocationStateReceiverResultCollector(
	private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
	/**
	 * Any value that is not a Result throws ClassCastException here, and that ends collection.
	 */
	override suspend fun emit(value: Any?) {
		collector.emit(
			when (val result = value as Result<*>) {
				is Result.Failure -> PartialState.Error(result.error)
				is Result.Progress -> {
					// A Progress value is only cast and never used, so progress never changes
					// state; a wrong type still throws.
					val locationState = result.value as LocationService.LocationState?
					PartialState.NoChange
				}

				is Result.Success -> PartialState.LocationState(result.value as LocationService.LocationState)
			}
		)
	}
}
