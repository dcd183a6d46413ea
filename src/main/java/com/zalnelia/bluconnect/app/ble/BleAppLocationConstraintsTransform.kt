/*
 * Turns location updates on or off from the latest system-permission state and the latest GATT
 * connection state. The two subscriptions are combined, and each combined change calls start or
 * stop on the location controller. Each change then emits Success(Unit) to the collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.Intent
import com.zalnelia.bluconnect.app.ble.usecase.GattCtrl
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

private class BleAppLocationConstraintsTransform(
    private val app: BleApp
) {

    suspend fun FlowCollector<Result<*>>.invoke(intent: Any?) {

        // The cast throws ClassCastException for any intent other than LocationQueryConstraints.
        val locationConstraintsIntent = (intent as Intent.LocationQueryConstraints)

        // distinctUntilChanged drops a result equal to the previous one, so repeated identical
        // states do not trigger start or stop again.
        val permissionsStateFlow = app.systemPermissionObserver
            .subscribe()
            .distinctUntilChanged()

        val readyGattStateFlow = app.gattCtrl
            .subscribe()
            .distinctUntilChanged()

        // combine runs only after both flows have emitted once, and then again on each new value
        // from either flow.
        val combinedFlow = permissionsStateFlow.combine(readyGattStateFlow) { permissionStateResult, gattStateResult ->

            //Observing Location only when Location Permission & Gatt Ready
            if (permissionStateResult is Success
                && permissionStateResult.value.location
                && gattStateResult is Success
                && gattStateResult.value is GattCtrl.BleGattConnectionState.Ready
                && !(gattStateResult.value as GattCtrl.BleGattConnectionState.Ready).device.model.ota
            ) {
                app.locationCtrl.startLocationUpdates()
            } else {
                app.locationCtrl.stopLocationUpdates()
            }

            Success(Unit)
        }

        emitAll(combinedFlow)
    }

}
