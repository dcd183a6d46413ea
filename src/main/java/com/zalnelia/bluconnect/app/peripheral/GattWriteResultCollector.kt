/*
 * Maps operation results to partial view states. A failure becomes an Error carrying its error,
 * and progress and success both become NoChange. Any other value, including null, throws
 * NoWhenBranchMatchedException, which ends collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class GattWriteResultCollector<T>(private val collector: FlowCollector<Any?>): FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        val partial = value.let { o ->
            when (o) {
                is Result.Failure<*> -> PeripheralContractor.PartialState.Error(o.error)
                is Result.Progress<*> -> PeripheralContractor.PartialState.NoChange
                is Result.Success<*> -> PeripheralContractor.PartialState.NoChange
                else -> throw NoWhenBranchMatchedException()
            }
        }
        collector.emit(partial)
    }
}
