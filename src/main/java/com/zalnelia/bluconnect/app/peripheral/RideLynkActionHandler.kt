/*
 * Handles a RideLynkAction intent by re-emitting every value of the flow that rideLynkCtrlSx
 * returns for its action, suspending until that flow completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RideLynkActionHandler(
    private val app: PeripheralApp
): suspend (FlowCollector<Any?>, UserIntent) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {
        // Throws ClassCastException for any other intent, so this handler must only receive
        // RideLynkAction.
        intent as PeripheralContractor.Intent.RideLynkAction

        collector.emitAll(
            app.rideLynkCtrlSx.rideLynkActions(
                intent.action
            )
        )
    }
}
