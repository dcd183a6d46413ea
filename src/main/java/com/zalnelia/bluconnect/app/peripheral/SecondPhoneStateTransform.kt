package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.SecondPhoneCtrlPeripheral
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * This class is responsible for turning a
 * [PeripheralContractor.Intent.RequestSecondPhoneState] intent into the
 * results of the Second Phone state request made through [PeripheralApp].
 *
 * @property app Instance of [PeripheralApp] used to trigger Second Phone connection actions.
 */
class SecondPhoneStateTransform(private val app: PeripheralApp) {
    suspend operator fun invoke (
        collector: FlowCollector<Result<Unit>>,
        value: UserIntent
    ) {
        // The cast throws ClassCastException for any other intent, so this must only be fed values
        // already filtered by SecondPhoneStateBindFlow.
        val input = value as PeripheralContractor.Intent.RequestSecondPhoneState
        // The intent carries no data of its own; every request maps to the same STATE_REQ action.
        val actions: Flow<Result<Unit>>  =
            app.secondPhoneCtrlSx.action(SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions.STATE_REQ)

        // Suspends until the action flow completes, so later intents wait behind this one.
        collector.emitAll(actions)
    }
}
