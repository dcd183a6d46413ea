/*
 * Narrows a Flow<UserIntent> to VitalsInterfaceAction intents. Each collect call subscribes to the
 * source with a fresh VitalsInterfaceActionFilterCollector, which drops every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VitalsInterfaceActionFilterFlow internal constructor(
    private val flow: Flow<UserIntent>
) : Flow<PeripheralContractor.Intent.VitalsInterfaceAction> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.VitalsInterfaceAction>) {
        flow.collect(VitalsInterfaceActionFilterCollector(collector))
    }
}
