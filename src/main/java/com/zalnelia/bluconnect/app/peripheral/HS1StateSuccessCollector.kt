/*
 * Wraps each upstream value, which must be an HS1State, in a Result.Success for the downstream
 * collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.ble.usecase.HS1State
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Wraps each HS1 state in a success result.
internal class HS1StateSuccessCollector<T>(
    private val collector: FlowCollector<Result.Success<HS1State>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, including null, fails this cast and ends the collection with an
        // exception.
        value as HS1State
        collector.emit(Result.Success(value))
    }
}
