/*
 * Passes only SubscribeRawBytes intents from a UserIntent stream on to the wrapped collector and
 * silently drops every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class RawBytesIntentFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<UserIntent>{
    override suspend fun emit(value: UserIntent) {
        if(value is PeripheralContractor.Intent.SubscribeRawBytes){
            collector.emit(value as T)
        }
    }
}
