/*
 * Turns a flow of Result<Unit> into a flow of PartialState by collecting the upstream through a
 * new ConnectionConstraintsMapper for each collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionConstraintsMapperFlow(
    private val upstream: Flow<Result<Unit>>
) : Flow<BleAppContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        upstream.collect(ConnectionConstraintsMapper<Result<Unit>>(collector))
    }
}
