package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Precondition: the intent must already be a speed-dial update, or the cast throws
 * ClassCastException.
 */
internal suspend fun FlowCollector<Result<Unit>>.handleUpdateDialerSpeedDialList(
    app: PeripheralApp,
    userIntent: UserIntent
) {
    (userIntent as PeripheralContractor.Intent.UpdateDialerSpeedDialList).let {
        // Suspends until the controller's update flow completes, relaying each of its results in
        // order.
        emitAll(app.dialerSpeedDialCtrl.updateList(it.dialerContacts))
    }
}
