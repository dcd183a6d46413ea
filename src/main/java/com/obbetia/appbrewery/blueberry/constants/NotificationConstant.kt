package com.obbetia.appbrewery.blueberry.constants

import android.bluetooth.BluetoothDevice
import com.obbetia.appbrewery.blueberry.core.devNameServer

/**
 * Texts of the BLE server's foreground notification.
 */
internal object NotificationConstant {
    /** BLEServerService.addActions gives titles starting with "Waiting for " a Stop button. */
    fun getWaitingForDeviceString(device: BluetoothDevice?): String =
        "Waiting for ${device.devNameServer()}"
}
