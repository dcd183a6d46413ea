/*
 * Holds the Bluetooth on/off state as an app-scoped Property that starts at Off, and asks the
 * system to turn Bluetooth on by launching its enable-request screen.
 */
package com.zalnelia.bluconnect.client.utility

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject

@AppScope
class BluetoothClassic @Inject constructor() : Property<BluetoothClassic.BluetoothState>(BluetoothState.Off) {
    fun turnOnBluetooth(context: Context, withUserConsent: Boolean = true) {
        @SuppressLint("InlinedApi")
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // This only opens the system prompt, and nothing here sets the state to On afterwards.
        context.startActivity(enableBtIntent)
    }

    sealed class BluetoothState {
        data object Off: BluetoothState()
        data object On: BluetoothState()
        data object BadState: BluetoothState()
    }
}
