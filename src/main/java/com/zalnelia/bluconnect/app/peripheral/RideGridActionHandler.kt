/*
 * Handles a RideGridAction intent by re-emitting every value of the flow that rideGridCtrl returns
 * for its action, suspending until that flow completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RideGridActionHandler(
    private val app: PeripheralApp
): suspend (FlowCollector<Any?>, UserIntent) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {
        // Throws ClassCastException for any other intent, so this handler must only receive
        // RideGridAction.
        intent as PeripheralContractor.Intent.RideGridAction

        collector.emitAll(
            app.rideGridCtrl.rideGridActions(
                intent.action
            )
        )
    }
}
