/*
 * Filters user intents, forwarding only SubscribeVitals intents downstream, while every other
 * intent is dropped without error.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class VitalsIntentCollector(
   private val downstream: FlowCollector<UserIntent>
) : FlowCollector<UserIntent> {

    override suspend fun emit(value: UserIntent) {
        if(value is PeripheralContractor.Intent.SubscribeVitals) {
            downstream.emit(value)
        }
    }
}
