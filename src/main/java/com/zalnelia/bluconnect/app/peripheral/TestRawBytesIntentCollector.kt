/*
 * Filters a stream of user intents, passing only SubscribeTestRawBytes intents downstream and
 * silently dropping every other intent type.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class TestRawBytesIntentCollector(
   private val downstream: FlowCollector<UserIntent>
) : FlowCollector<UserIntent> {

    override suspend fun emit(value: UserIntent) {
        if(value is PeripheralContractor.Intent.SubscribeTestRawBytes) {
            downstream.emit(value)
        }
    }
}
