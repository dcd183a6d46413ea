package com.zalnelia.bluconnect.common.ext

data class Bytes(val value: ByteArray) {

    // Compare by array content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bytes) return false
        if (!value.contentEquals(other.value)) return false
        return true
    }

    override fun hashCode(): Int {
        return value.contentHashCode()
    }
}
