package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.PartialState
import com.zalnelia.bluconnect.app.ble.usecase.SystemPermissionObserver
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterSystemPermissionStateReceiverResultCollector(
	private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
	/**
	 * Only Failure changes state here. Both Progress and Success become NoChange, and any value
	 * that is not a Result throws.
	 */
	override suspend fun emit(value: Any?) {
		collector.emit(
			when (val result = value as Result<*>) {
				is Result.Failure -> PartialState.Error(result.error)
				is Result.Progress -> {
					val permissionState = result.value as SystemPermissionObserver.PermissionState?
					PartialState.NoChange
				}

				is Result.Success -> {
					val permissionState =
						result.value as SystemPermissionObserver.PermissionState?
					PartialState.NoChange
				}
			}
		)
	}
}
