/*
 * Builds log tags and prefixes from the call stack and turns GATT status codes into readable
 * names. getTag and getLogPrefix both read stack frame 3, take the last two dot-separated parts of
 * its class name plus its method name, and join them with colons. getTag puts a fixed label in
 * front, and both return that fixed label if anything throws. getGattDisconnectionError is a plain
 * lookup.
 */
package com.obbetia.appbrewery.blueberry.utilities

object Utils {
    fun getTag(): String {
        try {
            // Frame 3 is the caller of this method
            val fullClassName = Thread.currentThread().stackTrace.getOrNull(3)?.className
            // For example, class "a.b.C" splits to [a, b, C], so index size-2 gives "b" and size-1
            // gives "C". A class name with no dot gives "" for the missing part.
            val split = fullClassName?.split("\\.".toRegex())?.toTypedArray()

            val methodName = Thread.currentThread().stackTrace.getOrNull(3)?.methodName

            return "blueberry __4.0.4" + " __"+split?.getOrElse(split.size - 2) { "" }+":"+split?.getOrElse(split.size - 1) { "" }+":"+methodName
        } catch (_: Exception) {

        }
        // Reached only when the try block throws.
        return ("blueberry __4.0.4")
    }

    fun getLogPrefix(): String {
        try {
            // Frame 3 is the caller of this method
            val fullClassName = Thread.currentThread().stackTrace.getOrNull(3)?.className
            val split = fullClassName?.split("\\.".toRegex())?.toTypedArray()

            val methodName = Thread.currentThread().stackTrace.getOrNull(3)?.methodName

            // Same format as getTag, but without the fixed label.
            return split?.getOrElse(split.size - 2) { "" }+":"+split?.getOrElse(split.size - 1) { "" }+":"+methodName
        } catch (_: Exception) {

        }
        return ("blueberry __4.0.4")
    }

    fun getGattDisconnectionError(errorCode: Int): String {
        // Unlisted codes keep their number, e.g. 5 gives "GATT_OTHER_ERROR_5".
        return when (errorCode) {
            0 -> "GATT_SUCCESS"
            2 -> "GATT_READ_NOT_PERMITTED"
            3 -> "GATT_WRITE_NOT_PERMITTED"
            6 -> "GATT_REQUEST_NOT_SUPPORTED"
            7 -> "GATT_INVALID_OFFSET"
            8 -> "CONNECTION_TIMEOUT"
            13 -> "GATT_INVALID_ATTRIBUTE_LENGTH"
            15 -> "GATT_INSUFFICIENT_ENCRYPTION"
            19 -> "TERMINATED_BY_PEER_USER"
            143 -> "GATT_CONNECTION_CONGESTED"
            257 -> "GATT_FAILURE"
            else -> "GATT_OTHER_ERROR_$errorCode"
        }
    }

}
