package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the intents that ask for the speed dial list.
class SpeedDialListIntentCollector<T>(private val collector: FlowCollector<PeripheralContractor.Intent.SubscribeSpeedDialList>)
    : FlowCollector<UserIntent> {

    /**
     * Runs on the upstream collector's coroutine, so a suspending downstream emit holds back the
     * upstream.
     */
    override suspend fun emit(value: UserIntent) {
        if(value is PeripheralContractor.Intent.SubscribeSpeedDialList) {
            collector.emit(value)
        }
    }
}
