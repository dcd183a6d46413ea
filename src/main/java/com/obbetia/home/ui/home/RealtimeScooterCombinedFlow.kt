/*
 * Combines the real-time scooter flows through the internal combineInternal, which the suppression
 * above makes callable, and passes each results array to combineRealtimeScooterResults to update
 * the selected scooter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obbetia.home.ui.home

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A custom Flow that combines multiple real-time scooter flows and updates the selected scooter.
 */
class RealtimeScooterCombinedFlow(
    private val flows: Array<out Flow<Result<*>>>,
    private val viewModel: HomeViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Like combine, transform waits until every flow has emitted, then runs again on each new
        // value.
        collector.combineInternal(
            flows = flows,
            arrayFactory = RealtimeScooterArrayFactory(flows),
            transform = { results ->
                combineRealtimeScooterResults(viewModel, results)
            },
        )
    }
}
