/*
 * Turns the Unit results of a ride-grid operation into partial view states: a Failure becomes an
 * Error that carries its error, and both Progress and Success become NoChange. The mapping is set
 * up on each collection, and the mapped states reach the caller through a pass-through collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class RideGridStateFlow(
    private val flow: Flow<Result<Unit>>
): Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Only failures change the state; progress and success leave it as is
        val flow = flow.map {
            // With no else branch, this expression compiles only while these three cases cover
            // every Result.
            when (it) {
                is Result.Failure -> {
                    PeripheralContractor.PartialState.Error(it.error)
                }
                is Result.Progress<*> -> {
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success<*> -> {
                    PeripheralContractor.PartialState.NoChange
                }
            }
        }

        // Suspends until the source completes or throws, and emits the states in source order.
        flow.collect(RideGridStateFlowCollector(collector))
    }
}
