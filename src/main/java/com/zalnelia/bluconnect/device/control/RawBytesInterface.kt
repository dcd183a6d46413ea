/*
 * Declares a raw byte channel. Callers push byte arrays and observe byte arrays, alongside an
 * algorithm mode they can read as a property and change through changeHkMode.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface RawBytesInterface {
    fun getHkAlgoMode(): Property<HkAlgoMode>

    fun observe(observer: PropertyObserver<ByteArray>)
    fun pushBytes(byteArray : ByteArray)
    
    fun changeHkMode(mode: HkAlgoMode)

    /**
     * Each mode carries an integer code that is visible only inside the module.
     */
    enum class HkAlgoMode(internal val value: Int) {
        VOICE(0),
        MUSIC(1),
        BASS_BOOST(2),
    }

    companion object {
        const val HK_ALGO_SET = 176
        const val HK_ALGO_GET = 177
    }
}
