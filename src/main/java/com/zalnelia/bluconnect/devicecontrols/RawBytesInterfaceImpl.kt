/*
 * Sends raw byte commands to the device and reads back its HK algorithm mode. The class is itself
 * a ByteArray Property, constructed with an empty array. It observes its own updates, and when a
 * received array starts with HK_ALGO_GET, the second byte is decoded into the separate hkAlgoMode
 * property. pushBytes wraps outgoing bytes in a RequestRawBytes intent, and changeHkMode builds
 * its command on top of it.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import com.zalnelia.bluconnect.device.control.RawBytesInterface
import com.zalnelia.bluconnect.di.scope.DeviceScope

import java.nio.ByteBuffer

import javax.inject.Inject

import timber.log.Timber

@DeviceScope
class RawBytesInterfaceImpl @Inject constructor(private val intentInterface: IntentInterface) :
    Property<ByteArray>(byteArrayOf()), RawBytesInterface {

    /**
     * Constructed with MUSIC and only changed from the init observer. It must be declared before
     * init, because Kotlin runs property initializers and init blocks in source order. Otherwise
     * the observer could see this field still null.
     */
    private val hkAlgoMode = object : Property<RawBytesInterface.HkAlgoMode>(
        RawBytesInterface.HkAlgoMode.MUSIC
    ) {}

    init {
        // A 0xB1 response carries the current HK algorithm mode in its second byte
        observe(PropertyObserver { byteArray ->
            Timber.e("Failed to process data: " + byteToHexString(byteArray))
            // A one-byte array starting with HK_ALGO_GET makes byteArray[1] throw
            // IndexOutOfBoundsException, which the catch below logs instead of propagating.
            try {
                if (byteArray.isNotEmpty() && byteArray[0] == RawBytesInterface.HK_ALGO_GET.toByte()) {
                    val modeByte = byteArray[1]
                    // Only values 0, 1 and 2 are mapped; any other byte leaves hkAlgoMode
                    // unchanged.
                    when (modeByte) {
                        0x00.toByte() -> {
                            val hkAlgoMode = getHkAlgoMode()
                            hkAlgoMode.onUpdate(RawBytesInterface.HkAlgoMode.VOICE)
                        }
                        0x01.toByte() -> {
                            val hkAlgoMode = getHkAlgoMode()
                            hkAlgoMode.onUpdate(RawBytesInterface.HkAlgoMode.MUSIC)
                        }
                        0x02.toByte() -> {
                            val hkAlgoMode = getHkAlgoMode()
                            hkAlgoMode.onUpdate(RawBytesInterface.HkAlgoMode.BASS_BOOST)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to process data: " + byteToHexString(byteArray) + "\n" + e.message)
            }
        })
    }

    override fun pushBytes(byteArray: ByteArray) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RequestRawBytes(Bytes(byteArray))
        )
    }

    /**
     * Returns the same instance on every call, so observers registered on it keep receiving the
     * updates decoded in init.
     */
    override fun getHkAlgoMode(): Property<RawBytesInterface.HkAlgoMode> {
        return hkAlgoMode
    }

    // Command 0xB0 followed by the mode value as a little-endian int
    override fun changeHkMode(mode: RawBytesInterface.HkAlgoMode) {
        // ByteBuffer writes big-endian by default, and reversing its backing array in place flips
        // the byte order. For example, a value of 1 becomes 00 00 00 01 and then 01 00 00 00,
        // giving the five bytes HK_ALGO_SET, 01, 00, 00, 00.
        pushBytes(byteArrayOf(RawBytesInterface.HK_ALGO_SET.toByte()) +
                ByteBuffer.allocate(4).putInt(mode.value)
                    .apply { array().reverse() }.array())
    }

}
