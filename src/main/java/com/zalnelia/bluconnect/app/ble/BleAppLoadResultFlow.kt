/*
 * Turns each load Result into a PartialState, emitting exactly one state per upstream item and in
 * the same order. A Failure becomes an Error state carrying its error, and every other result
 * becomes NoChange.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream result flow; collection only starts when this flow's collect is called.
 */
private class BleAppLoadResultFlow(
    private val flow: Flow<Result<*>>
) : Flow<PartialState> {

    override suspend fun collect(collector: FlowCollector<PartialState>) {

        flow.collect { result ->

            collector.emit(
                when (result) {
                    is Failure -> {
                        PartialState.Error(result.error)
                    }

                    else -> {
                        PartialState.NoChange
                    }
                }
            )

        }
    }

}
