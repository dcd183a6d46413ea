/*
 * Forwards only SubscribeForConnectionConstraints intents from a stream of user intents to a
 * collector typed for that intent, and ignores all others.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class ConnectionConstraintsFilter<T>(
    private val collector: FlowCollector<BleAppContractor.Intent.SubscribeForConnectionConstraints>
) : FlowCollector<UserIntent> {

    override suspend fun emit(value: UserIntent) {
        // The smart cast narrows the intent to the collector's type.
        if (value is BleAppContractor.Intent.SubscribeForConnectionConstraints) {
            collector.emit(value)
        }
    }
}
