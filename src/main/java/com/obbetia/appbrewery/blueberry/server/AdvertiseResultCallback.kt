/*
 * Reports the outcome of an advertising attempt. It records success in the shared advertising flag
 * and passes it to the status callback. On failure it also stops advertising and logs the error
 * code.
 */
package com.obbetia.appbrewery.blueberry.server

import android.bluetooth.le.AdvertiseCallback
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC

class AdvertiseResultCallback(
    private val advertiseStatusCallback: (Boolean) -> Unit
) : (Boolean, AdvertiseCallback?, Int) -> Unit {
    override fun invoke(success: Boolean, callback: AdvertiseCallback?, errorCode: Int) {
        BluetoothServer._advertisingStarted.value = success
        advertiseStatusCallback(success)
        if (success) {
            bTLogsToCC("13")
        } else {
            BluetoothServer.stopAdvertising()
            btErrorLogsToCC("10", errorCode.toString())
        }
    }
}
