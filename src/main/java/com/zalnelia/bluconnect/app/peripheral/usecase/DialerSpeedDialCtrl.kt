/*
 * Sends speed-dial data to the connected peripheral over BLE. updateList keeps at most five
 * contacts, puts their count in front of their concatenated bytes, wraps that in a SET protobuf
 * request through buildAppRequest and writes it. call skips protobuf and writes a raw frame: three
 * fixed header bytes, then the contact number with a length prefix. Both methods do their write
 * inside UseCase.wrapCompletableFlow and return the resulting flow, and resultStateFlow starts at
 * Progress(0).
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.DialerSpeedDial.DialerSpeedDialRequest
import com.zalnelia.bluconnect.app.peripheral.proto.DialerSpeedDial.DialerSpeedDialRequest.DialerSpeedDialRequestType
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.ext.getHexString
import com.zalnelia.bluconnect.common.ext.hexStringToByteArray
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.protobuf.ByteString
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import no.nordicsemi.android.ble.data.Data
import timber.log.Timber

@DeviceScope
class DialerSpeedDialCtrl @Inject constructor(private val minimalBleInterface: MinimalBleInterface) :
    PeripheralServiceUseCase<Unit, DialerSpeedDial.DialerSpeedDialState> {

    override val resultStateFlow: MutableStateFlow<Result<DialerSpeedDial.DialerSpeedDialState>> =
        MutableStateFlow(Result.Progress(0))


    fun updateList(dialerContacts: List<DialerSpeedDial.DialerContact>): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            // Keeps only the first five contacts, so 7 contacts send 5, 3 send all 3, and an empty
            // list sends a count of 0 and no contact bytes.
            val maxSpeedDialContacts = dialerContacts.subList(0, min(5, dialerContacts.size))
            val strNumberOfContacts = maxSpeedDialContacts.size.getHexString()
            // The count reaches the payload by turning it into a hex string and then back into
            // bytes.
            var byteArray: ByteArray = hexStringToByteArray(strNumberOfContacts)

            Timber.e("DATA: ${byteArray.byteToHexString()}")

            for (contact in maxSpeedDialContacts) {
                // Contacts are appended in list order, and each plus builds a new array.
                byteArray = byteArray.plus(contact.byteArray())
            }
            Timber.e("DATA: ${byteArray.byteToHexString()}")

            val request = DialerSpeedDialRequest.newBuilder()
                .setRequestType(DialerSpeedDialRequestType.SET)
                .setContacts(ByteString.copyFrom(byteArray))
                .build()

            minimalBleInterface.write(buildAppRequest(request))
            return@wrapCompletableFlow
        }
    }

    fun call(dialerContact: DialerSpeedDial.DialerContact): Flow<Result<Unit>> {

        return UseCase.wrapCompletableFlow {
            // Kotlin's toByteArray defaults to UTF-8, so "12345" gives 5 bytes.
            val byteArray = dialerContact.contactNumber.toByteArray()
            // The prefix counts bytes, not characters, so multi-byte characters raise it.
            val numberBytes = hexStringToByteArray(byteArray.size.getHexString()).plus(byteArray)

            // The fixed dial command header is followed by the length-prefixed number.
            minimalBleInterface.write(
                Data(
                    byteArrayOf(
                        0x55,
                        0x07,
                        0x08
                    ) + numberBytes
                )
            )
            return@wrapCompletableFlow
        }
    }
}
