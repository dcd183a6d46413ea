/*
 * Maps each Result<Unit> from the connection-constraints stream to a PartialState. A failure
 * becomes Error with its error, while both progress and success yield NoChange.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class ConnectionConstraintsMapper<T>(
    private val collector: FlowCollector<BleAppContractor.PartialState>
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {

        val partialState =
            when (value) {
                is Result.Failure -> {
                    BleAppContractor.PartialState.Error(value.error)
                }
                is Result.Progress -> {
                    // TODO : Handle it
                    BleAppContractor.PartialState.NoChange
                }
                is Result.Success -> {
                    // TODO : Handle this
                    BleAppContractor.PartialState.NoChange
                }
            }
        // One state is emitted for every result, NoChange included, so downstream sees one
        // emission for each upstream emission.
        collector.emit(partialState)
    }
}
