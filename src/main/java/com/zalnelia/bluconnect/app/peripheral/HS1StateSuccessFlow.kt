/*
 * Exposes an upstream flow of HS1 states as a cold flow of success results, adding no buffering or
 * filtering of its own.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.ble.usecase.HS1State
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Upstream HS1 states wrapped in success results.
internal class HS1StateSuccessFlow(
    private val upstream: Flow<Any?>
) : Flow<Result.Success<HS1State>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<HS1State>>) {
        // Every collect re-collects upstream through a new wrapping collector.
        upstream.collect(
            HS1StateSuccessCollector(collector)
        )
    }
}
