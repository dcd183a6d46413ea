/*
 * Exposes an upstream intent flow filtered to RideLynk state requests; each collect call wraps the
 * downstream collector in a RideLynkStateBindCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideLynkStateBindFlow(
    private val flow: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {

    override suspend fun collect(
        collector: FlowCollector<PeripheralContractor.Intent>
    ) {
        flow.collect(RideLynkStateBindCollector(collector))
    }
}
