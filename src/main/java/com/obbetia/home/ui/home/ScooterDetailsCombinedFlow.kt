@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * This class is to handle combining of all scooter details Flow.
 * This class extends Flow, so when will collect on this flow, it will all combine all the provided flows and extract required data and provides it to caller.
 */
class ScooterDetailsCombinedFlow(
    //  To combine all the flows provided
    private val flowArray: Array<out Flow<Result<BasicScooterInfo>>>,
) : Flow<List<BasicScooterInfo>> {
    override suspend fun collect(collector: FlowCollector<List<BasicScooterInfo>>) {
        // combineInternal waits until every flow has emitted once, then calls transform with the
        // latest value of each flow at its index. With an empty flowArray nothing is emitted.
        collector.combineInternal(
            flows = flowArray,
            arrayFactory = ScooterDetailsArrayFactory(flowArray),
            transform = { results ->
                combineScooterResults(results)
            },
        )
    }
}
