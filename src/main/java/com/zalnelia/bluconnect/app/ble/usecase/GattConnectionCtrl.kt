/*
 * Turns a snapshot of permission, Bluetooth, location, GATT and scanner states into one discovery
 * action and publishes it on resultStateFlow. The action is to stop with a reason, start scanning,
 * connect to a found device or stay idle. The caller passes the five latest states to
 * connectionConstraintsEvent on each change. The action is recomputed from those inputs alone,
 * plus chosenMacAddress, which is read only when scan results are matched.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.os.Build
import com.zalnelia.bluconnect.app.ble.usecase.GattConnectionCtrl.GattConnectionCtrlActions.*
import com.zalnelia.bluconnect.client.ConnectionState.ScannerNotReady
import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.di.scope.AppScope
import com.zalnelia.bluconnect.ext.toAdvertisingBluArmor
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@AppScope
class GattConnectionCtrl @Inject constructor() : UseCase<Unit, GattConnectionCtrl.GattConnectionCtrlActions>{
    /** The helmet asked for by its MAC; until one is, the first helmet found is connected. */
    var chosenMacAddress: String? = null
    /**
     * True while no MAC is chosen, so any scanned device qualifies for Connect.
     */
    private fun autoConnect(): Boolean = chosenMacAddress == null
    /**
     * Actions published to collectors of resultStateFlow; StopGattDiscovery carries the reason
     * scanning cannot run.
     */
    sealed class GattConnectionCtrlActions{
        data object InitGattDiscovery : GattConnectionCtrlActions()
        data class StopGattDiscovery(val reason: ScannerNotReady.NotReadyReason): GattConnectionCtrlActions()
        data class Connect(val advertisingBluArmor: AdvertisingBluArmorDevice): GattConnectionCtrlActions()
        /**
         * stopDiscovery is true only when a link already exists while the scanner still runs,
         * asking for the scan to end.
         */
        data class Idle( val stopDiscovery: Boolean = false): GattConnectionCtrlActions()
    }

    /**
     * Starts at Idle() with stopDiscovery false, so collectors see a neutral action before the
     * first event arrives.
     */
    override val resultStateFlow = MutableStateFlow<Result<GattConnectionCtrlActions>>(Result.Success(Idle()))

    fun connectionConstraintsEvent2(
        permission: Result<SystemPermissionObserver.PermissionState>,
        btState: Result<BluetoothClassic.BluetoothState>,
        locationState: Result<LocationService.LocationState>,
        gattCtrlEvent: Result<GattCtrl.BleGattConnectionState>,
        scanResult: Result<Scanner.ScannerState>,
    ){
        val permissionState = (permission as? Result.Success)?.value
        val bState = (btState as? Result.Success)?.value
        val gpsState = (locationState as? Result.Success)?.value
        val gattState = (gattCtrlEvent as? Result.Success)?.value
        val scannerState = (scanResult as? Result.Success)?.value

        val permFlag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissionState?.location
        } else {
            permissionState?.nearbyDevices
        }

        val connected = gattState is GattCtrl.BleGattConnectionState.Connected
                || gattState is GattCtrl.BleGattConnectionState.Connecting
                || gattState is GattCtrl.BleGattConnectionState.Disconnecting
                || gattState is GattCtrl.BleGattConnectionState.Ready
        val disconnected = gattState == GattCtrl.BleGattConnectionState.Disconnected
        val failed = gattState is GattCtrl.BleGattConnectionState.Failed


        if(!connected && !disconnected){
        }
    }

    /**
     * Maps the current permission, bluetooth, location, GATT and scanner states
     * to the next discovery action and publishes it.
     */
    fun connectionConstraintsEvent(
        _permission: Result<SystemPermissionObserver.PermissionState>,
        _btState: Result<BluetoothClassic.BluetoothState>,
        _locationState: Result<LocationService.LocationState>,
        _gattCtrlEvent: Result<GattCtrl.BleGattConnectionState>,
        _scannerState: Result<Scanner.ScannerState>,
    ){
        // Any Result that is not Success collapses to null, so an unknown or failed input never
        // matches a state check below; a null bState, for example, passes both Bluetooth checks.
        val permissionState = (_permission as? Result.Success)?.value
        val bState = (_btState as? Result.Success)?.value
        val gpsState = (_locationState as? Result.Success)?.value
        val gattState = (_gattCtrlEvent as? Result.Success)?.value
        val scannerState = (_scannerState as? Result.Success)?.value

        // Connecting, Disconnecting and Ready also count as connected, so no scan or connect
        // starts during a link transition; a null gattState counts as not connected.
        val connected = gattState is GattCtrl.BleGattConnectionState.Connected
                || gattState is GattCtrl.BleGattConnectionState.Connecting
                || gattState is GattCtrl.BleGattConnectionState.Disconnecting
                || gattState is GattCtrl.BleGattConnectionState.Ready
        val disconnected = gattState == GattCtrl.BleGattConnectionState.Disconnected
        val failed = gattState is GattCtrl.BleGattConnectionState.Failed


        // Below Android 12 (API S) scanning needs the location permission, and from S on it needs
        // the nearby-devices permission; an unknown permission state is treated as not granted.
        val permFlag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissionState?.location ?: false
        } else {
            permissionState?.nearbyDevices ?: false
        }

        // Branches are tried in order, so the first failing constraint wins: with permission
        // missing and Bluetooth off, the permission reason is the one published.
        val result: Result<GattConnectionCtrlActions> = when {
            !permFlag -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Result.Success(StopGattDiscovery(ScannerNotReady.NotReadyReason.LOCATION_PERMISSION_NEEDED))
            } else {
                Result.Success(StopGattDiscovery(ScannerNotReady.NotReadyReason.NEARBY_PERMISSION_NEEDED))
            }
            bState is BluetoothClassic.BluetoothState.BadState ->  {
                Result.Success(StopGattDiscovery(ScannerNotReady.NotReadyReason.BLUETOOTH_IN_BAD_STATE))
            }
            bState is BluetoothClassic.BluetoothState.Off ->  {
                Result.Success(StopGattDiscovery(ScannerNotReady.NotReadyReason.BLUETOOTH_IS_OFF))
            }

            // Location services matter only below API S and only while not connected, so on API 30
            // turning location off with a link up does not produce LOCATION_IS_OFF.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !connected && gpsState is LocationService.LocationState.Off -> {
                Result.Success(StopGattDiscovery(ScannerNotReady.NotReadyReason.LOCATION_IS_OFF))
            }
            !connected && scannerState is Scanner.ScannerState.Idle
            -> {
                Result.Success(InitGattDiscovery)
            }
            // With a link up and the scanner still running, Idle(true) asks for the scan to be
            // stopped.
            connected
                && scannerState is Scanner.ScannerState.Scanning
            -> {
                Result.Success(Idle(true))
            }
            // The first scan result is used, or the chosen helmet once it is found; until then
            // the action is Idle().
            !connected
                    && scannerState is Scanner.ScannerState.Scanning && scannerState.scanResult.isNotEmpty() -> {
                // Each call maps the whole result list and takes the first device that matches,
                // comparing against chosenMacAddress without regard to case; with no match yet the
                // action stays Idle() and scanning goes on.
                scannerState.scanResult.map { it.toAdvertisingBluArmor() }
                    .firstOrNull { autoConnect() || it.macAddress.equals(chosenMacAddress, ignoreCase = true) }
                    ?.let { Result.Success(Connect(it)) } ?: Result.Success(Idle())
            }
            else -> {
                // Reached, for example, when a scan has yielded no results yet, when connected
                // with the scanner idle, or when the scanner state is unknown.
                Result.Success(Idle())
            }
        }

        // StateFlow drops a value equal to the current one, and every action is a data class or
        // data object, so repeating an identical result such as Idle() emits nothing new.
        resultStateFlow.value = result
    }
}
