/*
 * Narrows a Flow<UserIntent> to its UpdateDialerSpeedDialList intents. Each collect call
 * subscribes to the source through a new UpdateDialerSpeedDialListFilterCollector, which drops
 * every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateDialerSpeedDialListFilterFlow internal constructor(
    private val flow: Flow<UserIntent>
) : Flow<PeripheralContractor.Intent.UpdateDialerSpeedDialList> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.UpdateDialerSpeedDialList>) {
        flow.collect(UpdateDialerSpeedDialListFilterCollector(collector))
    }
}
