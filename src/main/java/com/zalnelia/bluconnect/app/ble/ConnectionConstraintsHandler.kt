/*
 * Forwards the latest permission, Bluetooth, location, GATT and scanner results together to the
 * GATT connection controller and reports that the call finished.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.GattCtrl
import com.zalnelia.bluconnect.app.ble.usecase.Scanner
import com.zalnelia.bluconnect.app.ble.usecase.SystemPermissionObserver
import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.common.usecase.Result

internal class ConnectionConstraintsHandler(private val bleApp: BleApp) {

    suspend operator fun invoke(
        permission: Result<SystemPermissionObserver.PermissionState>,
        bluetooth: Result<BluetoothClassic.BluetoothState>,
        location: Result<LocationService.LocationState>,
        gattState: Result<GattCtrl.BleGattConnectionState>,
        scanner: Result<Scanner.ScannerState>
    ): Result.Success<Unit> {
        // All five results are handed over unchanged, failures and progress included; nothing here
        // inspects or filters them.
        bleApp.gattConnectionCtrl.connectionConstraintsEvent(
            permission,
            bluetooth,
            location,
            gattState,
            scanner
        )
        // Success is returned whenever the forwarding call returns, whatever the inputs held, so
        // the return value carries no outcome of its own.
        return Result.Success(Unit)
    }
}
