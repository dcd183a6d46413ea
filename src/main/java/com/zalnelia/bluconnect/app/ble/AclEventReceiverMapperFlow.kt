/*
 * Adapts a flow of ACL event results into a flow of PartialState by collecting the upstream
 * through an AclEventReceiverMapper, which emits one state for each result.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AclEventReceiverMapperFlow(
    private val upstream: Flow<Result<AclConnectionObserver.AclEvent>>
) : Flow<BleAppContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) {
        // The mapper emits into the caller's collector while the upstream is being collected, so
        // states keep upstream order.
        upstream.collect(AclEventReceiverMapper<Result<AclConnectionObserver.AclEvent>>(collector))
    }
}
