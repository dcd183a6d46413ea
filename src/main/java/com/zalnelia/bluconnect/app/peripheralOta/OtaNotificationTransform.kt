/*
 * Handles a SubscribeForOtaNotification intent by combining the stmBinaryStream and
 * nrfBinaryStream subscriptions, each with consecutive duplicates removed. It emits
 * OtaStateMapper's result for each latest pair. combine emits nothing until both streams have
 * produced a value, and any other intent throws IllegalStateException.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class OtaNotificationTransform(private val app: PeripheralOtaApp) {
    suspend operator fun invoke(downstream: FlowCollector<Any>, intent: Any) {
        check(intent is PeripheralOtaContractor.Intent.SubscribeForOtaNotification)

        downstream.emitAll(
            combine(
                app.stmBinaryStream.subscribe().distinctUntilChanged(),
                app.nrfBinaryStream.subscribe().distinctUntilChanged(),
                OtaStateMapper(app)::invoke
            )
        )
    }
}
