/*
 * Hands the result flow of unregistering the location state receiver to the caller's collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LocationStateUnregisterAction(private val app: BleApp) {
    /**
     * Any intent other than UnregisterLocationStateReceiver throws ClassCastException at the cast.
     * The call suspends until the unregister flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ): Unit = (intent as BleAppContractor.Intent.UnregisterLocationStateReceiver).run {
        collector.emitAll(app.locationStateObserver.unRegisterReceiver())
    }
}
