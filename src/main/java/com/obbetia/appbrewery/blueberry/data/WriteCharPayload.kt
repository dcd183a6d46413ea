/*
 * Pairs an integer t with a byte payload and a creation timestamp, with hand-written equality and
 * hashing.
 */
package com.obbetia.appbrewery.blueberry.data

data class WriteCharPayload(
    val t:Int,
    val data: ByteArray,
    val currentTime: Long = System.currentTimeMillis(),
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteCharPayload) return false

        if (t != other.t) return false
        if (data != other.data) return false
        if (currentTime != other.currentTime) return false

        return true
    }

    /**
     * Mixes t, the array's contents and currentTime with factor 31, so payloads made in different
     * milliseconds hash apart.
     */
    override fun hashCode(): Int {
        var result = t
        result = 31 * result + data.contentHashCode()
        result = 31 * result + currentTime.hashCode()
        return result
    }

}
