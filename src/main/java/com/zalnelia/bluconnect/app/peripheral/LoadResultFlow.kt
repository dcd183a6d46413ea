/*
 * Maps a Result<Unit> flow to PartialState by collecting upstream through a fresh
 * LoadResultCollector per collection, which gives one state per result.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadResultFlow(
    private val upstream: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(LoadResultCollector(collector))
    }
}
