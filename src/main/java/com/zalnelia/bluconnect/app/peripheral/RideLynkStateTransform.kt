package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.RideLynkCtrlPeripheral
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * This class is responsible for turning a
 * [PeripheralContractor.Intent.RequestRideLynkState] intent into the
 * results of the RideLynk state request made through [PeripheralApp].
 *
 * @property app Instance of [PeripheralApp] used to execute RideLynk actions.
 */
class RideLynkStateTransform(private val app: PeripheralApp) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>,
        value: UserIntent
    ) {
        // The cast throws ClassCastException for any other intent, so this must only be fed values
        // already filtered by RideLynkStateBindFlow.
        val input =
            value as PeripheralContractor.Intent.RequestRideLynkState

        // The intent carries no data of its own; every request maps to the same RequestState
        // action.
        val actions: Flow<Result<Unit>> =
            app.rideLynkCtrlSx.rideLynkActions(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.RequestState
            )


        // Suspends until the action flow completes, so later intents wait behind this one in the
        // same collector.
        collector.emitAll(actions)
    }
}
