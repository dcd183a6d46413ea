/*
 * Handles the result of starting advertising. The shared flag is set and logged before the status
 * callback runs, so the callback sees the updated flag.
 */
package com.obbetia.appbrewery.blueberry.server

import android.bluetooth.le.AdvertiseCallback
import android.util.Log
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC

class AdvertiseStartCallback(
    private val advertiseStatusCallback: (Boolean) -> Unit
) : (Boolean, AdvertiseCallback?, Int) -> Unit {
    override fun invoke(success: Boolean, callback: AdvertiseCallback?, errorCode: Int) {
        if (success) {
            bTLogsToCC("12")
            BluetoothServer._advertisingStarted.value = true
            Log.i("blueberry", "LE Advertise started ")
            advertiseStatusCallback(true)
        } else {
            // Unlike AdvertiseResultCallback, a failure here only clears the flag and reports it;
            // it does not call stopAdvertising.
            BluetoothServer._advertisingStarted.value = false
            Log.i("blueberry", "LE Advertise Failed with code -> $errorCode.")
            btErrorLogsToCC("10", errorCode.toString())
            advertiseStatusCallback(false)
        }
    }
}
