/*
 * Maps a source of GATT connection results into partial states by collecting it through
 * GattStateCollector with the shared BleApp.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GattStateFlow(
    private val source: Flow<Any?>,
    private val bleApp: BleApp
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(GattStateCollector<Any?>(collector, bleApp))
    }
}
