/*
 * Turns each Load result into a partial state: a failure becomes an Error carrying its error,
 * while progress and success leave the state unchanged.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadResultMapper(private val source: Flow<Result<Unit>>): Flow<PartialState> by source.map({


    /**
     * As the lambda's value, this when must cover every Result kind without an else.
     */
    when (it) {
        is Result.Failure -> {
            PartialState.Error(error = it.error)
        }
        is Result.Progress -> {
            it.currentProgress
            it.maxProgressValue
            it.value
            PartialState.NoChange
        }
        is Result.Success -> {
            it.value
            PartialState.NoChange
        }
    }
})
