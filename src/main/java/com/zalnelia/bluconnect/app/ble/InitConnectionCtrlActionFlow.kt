/*
 * Wraps an upstream flow so that each collection runs its items through
 * InitConnectionCtrlActionCollector, which needs the app to attach follow-up intents.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitConnectionCtrlActionFlow(
    private val upstream: Flow<Any?>,
    private val app: BleApp
): Flow<BleAppContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<BleAppContractor.PartialState>) =
        upstream.collect(InitConnectionCtrlActionCollector(collector, app))
}
