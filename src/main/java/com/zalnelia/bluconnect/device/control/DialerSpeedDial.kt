/*
 * Declares the speed-dial control: a flow of contacts, list updates, dialing, and an
 * ACTIVE/INACTIVE state that can be read, set and observed; each contact turns its number into a
 * padded byte block.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.ext.getHexString
import com.zalnelia.bluconnect.common.ext.hexStringToByteArray
import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

interface DialerSpeedDial {
    val speedDialList: Flow<List<DialerContact>>

    fun updateList(dialerContacts: List<DialerContact>)
    fun dial(dialerContact: DialerContact)

    var value: DialerSpeedDialState

    fun observe(observer: PropertyObserver<DialerSpeedDialState>)

    enum class DialerSpeedDialState { ACTIVE, INACTIVE }

    data class DialerContact(
        val position: Int,
        val name: String,
        val contactNumber: String
    ) {
        // Length-prefixed number bytes, padded with 0xFF bytes
        internal fun byteArray(): ByteArray {
            val numberEncoded = contactNumber.toByteArray(Charsets.UTF_8)
            // The length prefix counts UTF-8 bytes, not characters, so a number with multibyte
            // characters gets a prefix larger than its string length.
            val size = numberEncoded.size.getHexString().hexStringToByteArray()
            val body = (size + numberEncoded)
            val paddingSize = (18 - body.size)
            // IntRange is inclusive, so paddingSize + 1 bytes of 255 are appended; if body exceeds
            // 18 bytes, paddingSize is negative, the range is empty and no padding is added.
            val padding = IntRange(0, paddingSize)
                .map { 255.getHexString() }
                .joinToString(separator = "")
                .hexStringToByteArray()
            val data = body + padding

            Timber.e("DATA: NUMBER: ${contactNumber}, ${numberEncoded.byteToHexString()}, ${body.byteToHexString()} ${data.byteToHexString()}")
            return data
        }
    }
}
