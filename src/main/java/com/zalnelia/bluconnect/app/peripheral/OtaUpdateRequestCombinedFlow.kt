/*
 * Combines the given result flows and runs OtaUpdateRequestCombineTransform on each combined set
 * of latest values. The transform's emissions are forwarded to the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class OtaUpdateRequestCombinedFlow(
    private val flows: Array<Flow<Result<*>>>,
    private val app: PeripheralApp
) : Flow<Result.Success<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Unit>>) {
        // combineTransform waits until every flow has emitted once. After that, it runs the block
        // with each flow's latest value whenever any of the flows emits.
        combineTransform<Result<*>, Result.Success<Unit>>(*flows) {
            OtaUpdateRequestCombineTransform(app).invoke(
                this, it
            )
        }.collect(collector)
    }
}
