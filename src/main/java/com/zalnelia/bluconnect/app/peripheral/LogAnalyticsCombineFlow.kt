/*
 * Combines the given button-event result flows with the coroutines library's internal combine and
 * emits Result.Success(Unit) for each combined update. The file-level suppression is what lets
 * this code call that library-internal function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class LogAnalyticsCombineFlow(private val flows: Array<Flow<Result<ButtonEvent>>>) :
    Flow<Result.Success<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Unit>>) {
        // Each update holds the latest value of every flow in an array of flows.size slots, and no
        // update comes until each flow has emitted once.
        collector.combineInternal(
            flows,
            arrayFactory = { arrayOfNulls(flows.size) },
            transform = {
                val currIntent = it[0]
                if (currIntent is Result.Success) {
                    val event = currIntent.value

                }

                emit(Result.Success(Unit))
            }
        )
    }
}
