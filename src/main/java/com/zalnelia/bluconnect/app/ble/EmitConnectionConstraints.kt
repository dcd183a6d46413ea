/*
 * A BleApp extension that combines five observer streams (permissions, Bluetooth state, location
 * state, GATT events and scan events) and emits the Result<Unit> that ConnectionConstraintsHandler
 * computes for each combination. The call suspends for as long as the combined flow keeps
 * emitting.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

suspend fun BleApp.emitConnectionConstraints(
    collector: FlowCollector<Result<Unit>>,
    intent: UserIntent
) {
    // Any other intent fails here with ClassCastException, before any observer is subscribed.
    val scanIntent = intent as BleAppContractor.Intent.SubscribeForConnectionConstraints

    // Nothing is emitted until all five sources have produced a value. After that, any change
    // re-runs the lambda with the latest value from each source and builds a new handler from this
    // BleApp. distinctUntilChanged stops a repeated equal value from triggering it again.
    collector.emitAll(
        combine(
            systemPermissionObserver
                .subscribe()
                .distinctUntilChanged(),
            bluetoothStateObserver
                .subscribe()
                .distinctUntilChanged(),
            locationStateObserver
                .subscribe()
                .distinctUntilChanged(),
            gattCtrl
                .subscribe()
                .distinctUntilChanged(),
            scanner
                .subscribe()
                .distinctUntilChanged()
        ) { systemPermissionStateResult,
            bluetoothStateResult,
            locationStateResult,
            gattEventResult,
            scanResultEvent ->

            ConnectionConstraintsHandler(this)(
                systemPermissionStateResult,
                bluetoothStateResult,
                locationStateResult,
                gattEventResult,
                scanResultEvent
            )
        }
    )

}
