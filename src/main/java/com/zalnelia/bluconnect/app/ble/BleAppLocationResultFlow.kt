/*
 * Reduces location results to PartialState, with one state per upstream result. A Failure becomes
 * an Error carrying its error. Progress and every other result become NoChange, so only failures
 * change state.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Failure
import com.zalnelia.bluconnect.common.usecase.Result.Progress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BleAppLocationResultFlow(
    private val flow: Flow<Result<*>>
) : Flow<PartialState> {

    override suspend fun collect(collector: FlowCollector<PartialState>) {

        flow.collect { result ->

            collector.emit(
                when (result) {
                    is Failure -> {
                        PartialState.Error(result.error)
                    }

                    is Progress -> {
                        PartialState.NoChange
                    }

                    else -> {
                        PartialState.NoChange
                    }
                }
            )

        }
    }

}
