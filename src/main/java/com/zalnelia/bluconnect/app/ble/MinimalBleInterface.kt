package com.zalnelia.bluconnect.app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

/**
 * MinimalBleInterface provides a minimal abstraction to communicate
 * with a peer device via BLE. It only supports GATT, using the serial
 * service: an RX characteristic for notifications and a TX characteristic
 * for writes.
 */
@SuppressLint("MissingPermission")
class MinimalBleInterface(
    gatt: BluetoothGatt,
    private val write: (Data, BluetoothGattCharacteristic, DataSentCallback, Boolean, (ByteArray) -> Unit) -> Unit,
    subscribe: (BluetoothGattCharacteristic) -> Flow<Data>,
    coroutineScope: CoroutineScope
) : ProfileDataCallback, DataSentCallback {

    private val rxCharacteristic: BluetoothGattCharacteristic

    private val txCharacteristic: BluetoothGattCharacteristic

    val notificationFlow: SharedFlow<Data>

    init {
        // Populate characteristics
        with(gatt!!) {
            this.getService(BluStarBleService.SerialService.uuid).let {
                rxCharacteristic = it.getCharacteristic(BluStarBleService.SerialService.Characteristic.RxCharacteristic.uuid)
                txCharacteristic = it.getCharacteristic(BluStarBleService.SerialService.Characteristic.TxCharacteristic.uuid)
            }
        }

        // Subscribes to RX notifications only while collectors are active, re-subscribing on the
        // next collector.
        notificationFlow = subscribe(rxCharacteristic).shareIn(
            scope = coroutineScope,
            replay = 0, // Only live data.
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 0, // Stop as soon as the last subscriber leaves
                replayExpirationMillis = 0 // Prevent in-memory caching of the data
            )
        )
    }

    override fun onDataSent(
        device: BluetoothDevice,
        data: Data
    ) {
        // do nothing
    }

    override fun onDataReceived(
        device: BluetoothDevice,
        data: Data
    ) {
        // do nothing
    }

    /**
     * Serializes the provided `appRequest` and writes it to the peer device.
     */
    fun write(
        appRequest: AppRequestOuterClass.AppRequest
    ): Boolean {
        // Serialization or write failures are swallowed, so the caller is never told about them.
        runCatching {
            val stream = ByteArrayOutputStream()
            appRequest.writeTo(stream)
            // The write is queued with this as the sent callback, which ignores completion, and an
            // empty result lambda.
            write(Data(stream.toByteArray()), txCharacteristic, this, false) { }
        }

        // Always true, even if the write threw, so it does not confirm delivery.
        return true
    }

    /**
     * Writes the provided `data` to the peer device.
     */
    fun write(data: Data): Boolean {
        runCatching {
            write(data, txCharacteristic, this, false) { }
        }

        // Always true regardless of whether the write succeeded.
        return true
    }
}
