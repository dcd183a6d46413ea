/*
 * Decides whether a scan result is a pairing candidate by deriving a name from it and checking
 * that name against the auth token.
 */
package com.obbetia.appbrewery.blueberry.beacon

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

import com.obbetia.appbrewery.blueberry.constants.BLEConstants
import com.obbetia.appbrewery.blueberry.data.QuickPairDataModel

object QuickPairManager {

    fun checkMobileAppBeacon(scanResult: ScanResult, authToken: String): QuickPairDataModel? {
        // When service data is present under the quick-pair UUID, it is read as the name, and the
        // sender counts as a mobile device.
        var beaconData = scanResult.scanRecord?.getServiceData(BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID)
        var bleDeviceName = if (scanResult.scanRecord != null && beaconData != null) String(beaconData) else ""
        var isMobileDevice = true

        // Fallback: the first matching 0x1812 service UUID ends the loop, and the device's own
        // name is used only if the device is unbonded and has a name.
        if (bleDeviceName.isEmpty()) {
            val uuidList = scanResult.scanRecord?.serviceUuids
            if (!uuidList.isNullOrEmpty()) {
                for (serviceUUID in uuidList) {
                    if (serviceUUID == ParcelUuid.fromString("00001812-0000-1000-8000-00805f9b34fb")) {
                        if (scanResult.device.bondState != BluetoothDevice.BOND_BONDED && scanResult.device.name != null) {
                            bleDeviceName = scanResult.device.name
                            isMobileDevice = false
                        }
                        break
                    }
                }
            }
        }

        // The name must contain the token and must not contain either excluded substring (ignoring
        // case); for example, with token 123, ABC123 passes but ABC123-450 does not.
        if (bleDeviceName.isNotEmpty() && bleDeviceName.contains(authToken) && !bleDeviceName.contains("450", true)
                && !bleDeviceName.contains("Rizta", true)
        ) {
            return QuickPairDataModel(true, scanResult.device.address, device = scanResult.device, isAndroid = isMobileDevice)
        }

        return null
    }

}
