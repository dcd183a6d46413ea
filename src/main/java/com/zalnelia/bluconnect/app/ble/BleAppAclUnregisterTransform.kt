/*
 * Handles an unregister intent by forwarding every value from the ACL observer's unregister flow
 * to the given collector.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BleAppAclUnregisterTransform(
    private val app: BleApp
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The value must be this intent; any other value makes the cast throw ClassCastException.
        val intent = value as BleAppContractor.Intent.UnregisterAclEventReceiver
        collector.emitAll(
            app.aclConnectionObserver.unRegisterReceiver()
        )
    }
}
