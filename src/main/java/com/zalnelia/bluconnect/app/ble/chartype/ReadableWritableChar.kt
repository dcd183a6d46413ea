package com.zalnelia.bluconnect.app.ble.chartype

import android.bluetooth.BluetoothGattCharacteristic
import com.zalnelia.bluconnect.app.ble.FwBleChar
import com.zalnelia.bluconnect.app.ble.FwBleService
import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

/**
 * One characteristic of a connected device that subclasses read, write and (with notify) receive
 * notifications from; replies arrive in onDataReceived, completed writes in onDataSent.
 */
abstract class ReadableWritableChar(
    private val bleInterface: MinimalBleInterfaceOta,
    service: FwBleService,
    characteristic: FwBleChar,
    notify: Boolean
) : ProfileDataCallback, DataSentCallback {

    protected val gattCharacteristic: BluetoothGattCharacteristic? =
        bleInterface.gatt.getService(service.uuid)?.getCharacteristic(characteristic.uuid)

    init {
        if (notify) {
            gattCharacteristic?.let { bleInterface.subscribe(it, this) }
        }
    }

    /**
     * Queues the write; with acceptPartial a long value is split into MTU-sized packets and
     * progress gets each packet. False when the device lacks the characteristic.
     */
    fun write(data: Data, acceptPartial: Boolean = false, progress: (ByteArray) -> Unit = {}): Boolean {
        val characteristic = gattCharacteristic ?: return false
        bleInterface.write(data, characteristic, this, acceptPartial, progress)
        return true
    }

    fun read(): Boolean {
        val characteristic = gattCharacteristic ?: return false
        bleInterface.read(characteristic, this)
        return true
    }
}
