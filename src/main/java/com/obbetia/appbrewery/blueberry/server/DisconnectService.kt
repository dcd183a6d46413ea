/*
 * Suspending wrapper that passes the given context to BluetoothServer.disconnectDevice.
 */
package com.obbetia.appbrewery.blueberry.server

import android.content.Context

suspend fun disconnectService(context: Context) {
    BluetoothServer.disconnectDevice(context)
}
