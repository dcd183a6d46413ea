package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.ble.data.Data
import timber.log.Timber

class GattSubscribeMapCollector(
    private val downstream: FlowCollector<Result<FirmwareResponse>?>
) : FlowCollector<Data> {
    override suspend fun emit(notification: Data) {
        Timber.d("NOTIFICATION: ${notification.size()}: ${notification.value?.byteToHexString()}")
        // A notification that cannot be decoded is passed on as null
        val data = try {
            // Any exception while decoding becomes null, so one bad packet does not end the flow.
            decodeGattNotification(notification)
        } catch (e: Exception) {
            null
        }
        // Downstream sees null for every undecodable notification and must filter it.
        downstream.emit(data)
    }
}
