/*
 * Starts and stops a low-latency Bluetooth LE scan and keeps the scanner and its callback in
 * object state so that stopBLEScan can end the same scan. startBLEScan builds scan filters from
 * the auth token and from BeaconManager's front and rear IDs. It starts scanning only when at
 * least one filter exists. It reports to the caller's lambda with a success flag, any result and
 * the live ScanCallback.
 */
package com.obbetia.appbrewery.blueberry.scanner

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

import com.obbetia.appbrewery.blueberry.beacon.BeaconManager
import com.obbetia.appbrewery.blueberry.constants.BLEConstants
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC

@SuppressLint( "MissingPermission")
object BLEScanner {

    /**
     * Both fields are set by startBLEScan and read by stopBLEScan; until a start call they stay
     * null.
     */
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    private var leScannerCallback: ScanCallback? = null

    fun startBLEScan(
        bleScanner: BluetoothLeScanner,
        keySwitchOn: Boolean,
        isBleConnected: Boolean,
        authToken: String,
        scanCallback: (
            success: Boolean,
            result: ScanResult?,
            scanCallback: ScanCallback
        ) -> Unit
    ) {
        try {
            Logger.logPairing("BLEScanner -> startBLEScan")
            bTLogsToCC("9")
            bluetoothLeScanner = bleScanner
            val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            val filters = mutableListOf<ScanFilter>()
            // Token filters apply only while the key switch is on and no BLE connection exists;
            // Android reports a result if it matches any filter in the list, so these two are
            // alternatives.
            if (keySwitchOn && !isBleConnected) {
                val serviceDataFilter = ScanFilter.Builder().setServiceData(
                    BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID, authToken.toByteArray()
                ).build()
                val filterName = ScanFilter.Builder()
                    .setDeviceName(authToken)
                    .build()
                filters.add(serviceDataFilter)
                filters.add(filterName)
            }
            leScannerCallback = object : ScanCallback(){
                override fun onScanResult(callbackType: Int, result: ScanResult?) {
                    super.onScanResult(callbackType, result)
                    try {
                        // Each result goes to the caller together with this callback; an exception
                        // thrown by the caller's lambda is logged and not rethrown.
                        scanCallback.invoke(true, result, this)
                    } catch (e: Exception) {
                        Logger.error("BLE Scan failed")
                    }
                }
                override fun onScanFailed(errorCode: Int) {
                    Logger.error("BLE Scan failed $errorCode")
                    btErrorLogsToCC("9", errorCode.toString())
                    // A failed scan reports false with a null result.
                    scanCallback.invoke(false, null, this)
                }
            }
            // With both beacon IDs known, filter by the quick-pair service UUID if they are 12 chars long, else by device name
            if (BeaconManager.frontID.isNotEmpty() && BeaconManager.rearID.isNotEmpty()) {
                if (BeaconManager.frontID.length == 12 && BeaconManager.rearID.length == 12) {
                    val scanFert = ScanFilter.Builder()
                        .setServiceUuid(BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID).build()
                    filters.add(scanFert)
                } else {
                    val scanFert = ScanFilter.Builder()
                        .setDeviceName("TMTB44-02B").build()
                    filters.add(scanFert)
                }
            }
            // With an empty filter list no scan starts, but the call below still runs.
            if (filters.isNotEmpty()) {
                bleScanner.startScan(filters, scanSettings, leScannerCallback)
            }
            // This first call carries no result; it gives the caller the registered callback once
            // setup finishes.
            scanCallback.invoke(true, null, leScannerCallback!!)
        } catch (e: Exception) {
            scanCallback.invoke(false, null, leScannerCallback!!)
        }
    }

    fun stopBLEScan() {
        Logger.logPairing("BLEScanner -> stopBLEScan")
        bTLogsToCC("14")
        // Stops the scan tied to the stored callback; with no earlier start the null scanner makes
        // this a no-op.
        bluetoothLeScanner?.stopScan(leScannerCallback)
    }
}
