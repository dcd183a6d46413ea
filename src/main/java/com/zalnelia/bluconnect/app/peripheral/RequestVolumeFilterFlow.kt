package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class to collect [PeripheralContractor.Intent.RequestVolume]
 * from the given [UserIntent] flow.
 */
class RequestVolumeFilterFlow(
    private val flow: Flow<UserIntent>
) : Flow<UserIntent> {

    /**
     * Collects [PeripheralContractor.Intent.RequestVolume] from the specified user intent flow.
     */
    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        // Lazy wrapper: every collect call collects the upstream flow again through a fresh
        // filtering collector.
        flow.collect(RequestVolumeFilterCollector(collector))
    }
}
