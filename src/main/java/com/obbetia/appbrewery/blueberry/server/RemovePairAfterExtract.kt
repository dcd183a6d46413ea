/*
 * Suspending wrapper that removes the pairing through BluetoothServer.removePair with the given
 * context.
 */
package com.obbetia.appbrewery.blueberry.server

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("MissingPermission")
suspend fun removePairAfterExtract(context: Context) {
    BluetoothServer.removePair(context)
}
