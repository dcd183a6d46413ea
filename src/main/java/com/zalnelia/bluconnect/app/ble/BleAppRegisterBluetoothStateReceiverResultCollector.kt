package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterBluetoothStateReceiverResultCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Result value fails the cast; the BluetoothState type argument is not checked until
        // the value is used.
        val partial: BleAppContractor.PartialState = when (val result = value as Result<BluetoothClassic.BluetoothState>) {
            is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
            is Result.Progress -> BleAppContractor.PartialState.NoChange
            is Result.Success -> BleAppContractor.PartialState.BluetoothState(result.value)
        }
        downstream.emit(partial)
    }
}
