/*
 * Converts a Long to and from 8 big-endian bytes with ByteBuffer.
 */
package com.zalnelia.bluconnect.common.ext

import java.nio.ByteBuffer

val Long.toByteArray: ByteArray get() = with(ByteBuffer.allocate(java.lang.Long.BYTES)) {
    putLong(this@toByteArray)
    array()
}

/*
    Convert ByteArray to Long
 */
fun Long.Companion.fromByteArray(byteArray: ByteArray): Long {
    val byteBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
    // More than 8 bytes overflows the buffer. Fewer are padded with zeros at the end, so [1] gives
    // 0x0100000000000000.
    byteBuffer.put(byteArray)
    byteBuffer.rewind()

    return byteBuffer.long
}
