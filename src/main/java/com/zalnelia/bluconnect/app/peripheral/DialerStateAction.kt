/*
 * Relays every value of app.dialerCtrlSx.subscribe() to the collector and suspends until that flow
 * ends; an intent other than SubscribeDialerState fails the cast.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DialerStateAction constructor(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any>, value: UserIntent) {

        val intent = value as PeripheralContractor.Intent.SubscribeDialerState

        collector.emitAll(
            app.dialerCtrlSx.subscribe()
        )
    }
}
