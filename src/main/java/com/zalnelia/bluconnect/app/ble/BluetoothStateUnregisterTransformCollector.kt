/*
 * Maps each unregister Result from the Bluetooth state observer to a partial state, so only
 * failures reach downstream as a real change.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class BluetoothStateUnregisterTransformCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The type argument is erased, so only a value that is not a Result at all throws here.
        val result = value as Result<Unit>
        // Success and Progress both become NoChange.
        collector.emit(
            when (result) {
                is Result.Success<Unit> -> BleAppContractor.PartialState.NoChange
                is Result.Progress<Unit> -> BleAppContractor.PartialState.NoChange
                is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
            }
        )
    }
}
