/*
 * A BleApp extension that forwards every result from aclConnectionObserver.subscribe() to the
 * given collector, after casting the intent to SubscribeAclEventReceiver.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun BleApp.emitAclEvents(
    collector: FlowCollector<Result<AclConnectionObserver.AclEvent>>,
    intent: UserIntent
) {
    // The cast throws ClassCastException for any other intent, so callers must pass only intents
    // that were already filtered.
    val aclIntent = intent as BleAppContractor.Intent.SubscribeAclEventReceiver

    collector.emitAll(aclConnectionObserver.subscribe())
}
