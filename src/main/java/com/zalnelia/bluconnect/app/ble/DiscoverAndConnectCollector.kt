/*
 * Turns a stream of Result values into partial states for the BLE app: a failure becomes Error
 * carrying its error, while progress and success both become NoChange.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

internal class DiscoverAndConnectCollector<T>(
    private val downstream: FlowCollector<BleAppContractor.PartialState>
) : FlowCollector<T> {
    override suspend fun emit(item: T) {
        downstream.emit(
            when (val result = item as Result<*>) {
                is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
                is Result.Progress -> BleAppContractor.PartialState.NoChange
                is Result.Success -> BleAppContractor.PartialState.NoChange
            }
        )
    }
}
