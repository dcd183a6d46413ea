/*
 * Declares byte-level test hooks for pushing or refreshing payloads, blinking the RGB LED and
 * observing byte arrays.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface TestInterface {
    fun pushBytes(byteArray: ByteArray): Unit

    fun refresh(byteArray: ByteArray): Unit

    fun blinkRGBLED(): Unit

    fun observe(observer: PropertyObserver<ByteArray>)
}
