/*
 * Starts and stops Bluetooth LE advertising through one object that keeps the advertiser and
 * callback between calls. startAdvertising stores the advertiser, builds low-latency, connectable,
 * high-power settings and a payload, then registers a callback that reports the outcome to the
 * caller's lambda. stopAdvertising uses the stored advertiser and callback, so it only stops
 * something after startAdvertising has run; a second start replaces both fields, and a later stop
 * then targets only the newest callback.
 */
package com.obbetia.appbrewery.blueberry.advertiser

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.ParcelUuid
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC

internal object BLEAdvertiser {

    private var leAdvertiseCallback: AdvertiseCallback? = null
    private var leAdvertiser: BluetoothLeAdvertiser? = null

    /**
     * On success the lambda receives true and -1 as the error code; on failure it receives false
     * and the platform's error code.
     */
    fun startAdvertising(
        bluetoothLeAdvertiser: BluetoothLeAdvertiser,
        serviceUUID: ParcelUuid?,
        serviceData: String?,
        advertiseTimeout: Int,
        includeDeviceName: Boolean,
        advertiseCallback: (Boolean, AdvertiseCallback?, Int) -> Unit
    ){
        leAdvertiser = bluetoothLeAdvertiser
        Logger.logPairing("Start Advertising called.")

        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setConnectable(true)
            .setTimeout(advertiseTimeout)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .build()

        val data = AdvertiseData.Builder()
            .setIncludeDeviceName(includeDeviceName)
            .setIncludeTxPowerLevel(true)

        /** Adding service data and checking if service UUID and service data sre not null */
        if (serviceUUID != null && serviceData != null) {
            Logger.logPairing("Service data in advertiser added as $serviceData")
            // Service data goes out as the UTF-8 bytes of the string; advertise payloads are
            // size-limited, so a long string or device name can make the start fail.
            val serviceStr: ByteArray = serviceData.toByteArray(Charsets.UTF_8)
            data.addServiceData(serviceUUID, serviceStr)
        }


        leAdvertiseCallback = object : AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {

                super.onStartSuccess(settingsInEffect)
                advertiseCallback(true, null, -1)
                Logger.logPairing("Bluetooth LE Advertising Started.")
                bTLogsToCC("11")
            }

            override fun onStartFailure(errorCode: Int) {
                super.onStartFailure(errorCode)
                Logger.error("LE Advertise Failed: $errorCode")
                btErrorLogsToCC("10", errorCode.toString())
                advertiseCallback(false, null, errorCode)
            }
        }
        bluetoothLeAdvertiser.startAdvertising(
            settings,
            data.build(),
            leAdvertiseCallback
        )
    }

    fun stopAdvertising() {
        Logger.logPairing("Bluetooth LE Advertising Stopped.")
        // If startAdvertising never ran, the null advertiser makes this call do nothing, yet the
        // stop is still logged.
        leAdvertiser?.stopAdvertising(leAdvertiseCallback)
        bTLogsToCC("8")
    }
}
