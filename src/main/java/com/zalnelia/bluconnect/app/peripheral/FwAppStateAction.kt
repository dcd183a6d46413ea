/*
 * Relays every value of app.fwAppStateCtrlSx.subscribe() to the collector and suspends until that
 * flow ends; an intent other than SubscribeFwAppState fails the cast.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FwAppStateAction constructor(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any>, value: UserIntent) {

        val intent = value as PeripheralContractor.Intent.SubscribeFwAppState

        collector.emitAll(
            app.fwAppStateCtrlSx.subscribe()
        )
    }
}
