/*
 * Runs the requested second phone action through the controller and relays every result it
 * produces to the given collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SecondPhoneActionTransform(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>,
        value: PeripheralContractor.Intent
    ) {
        // Throws ClassCastException for any intent other than SecondPhoneAction.
        value as PeripheralContractor.Intent.SecondPhoneAction
        collector.emitAll(
            app.secondPhoneCtrlSx.action(value.action)
        )
    }
}
