/*
 * Maps each Result of a RideLynk state request to exactly one PartialState for the downstream
 * collector: a Failure becomes an Error carrying its error, while Progress and Success both become
 * NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class RideLynkStateResultCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(
        value: Result<Unit>
    ) {
        val state: PeripheralContractor.PartialState =
            when (value) {

                is Result.Failure -> {
                    PeripheralContractor.PartialState.Error(
                        value.error
                    )
                }

                is Result.Progress -> {
                    value.value
                    value.currentProgress
                    value.maxProgressValue

                    PeripheralContractor.PartialState.NoChange
                }

                is Result.Success -> {
                    value.value

                    PeripheralContractor.PartialState.NoChange
                }
            }

        // Runs for every input, so NoChange values reach downstream as well, one per upstream
        // result.
        collector.emit(state)
    }
}
