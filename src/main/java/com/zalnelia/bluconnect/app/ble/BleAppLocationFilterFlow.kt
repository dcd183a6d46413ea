/*
 * Passes on only LocationQueryConstraints intents from the upstream intent flow and silently drops
 * every other intent.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BleAppLocationFilterFlow(
    private val flow: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {

        flow.collect { intent ->

            if (intent is Intent.LocationQueryConstraints) {
                collector.emit(intent)
                // This ends only the current lambda call; collection of later intents goes on.
                return@collect
            }

        }
    }

}
