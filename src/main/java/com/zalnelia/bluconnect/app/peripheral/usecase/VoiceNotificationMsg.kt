/*
 * Base type for voice notification messages: the type is fixed at construction, subclasses supply
 * sender, priority, time and hash, and the header is a mutable string.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

abstract class VoiceNotificationMsg(
    val type: VoiceNotificationType
) {
    var header: String? = null
        private set

    abstract val sender: String
    abstract val priority: Int
    abstract val time: Long
    abstract val hash: String

    fun clearHeader() {
        header = null
    }

    fun appendHeader(message: String, prefix: Boolean = false) {
        // A null header counts as empty; with header "B", appendHeader("A", true) gives "AB".
        header = if (prefix) {
            "$message${header ?: ""}"
        } else {
            "${header ?: ""}$message"
        }
    }
}
