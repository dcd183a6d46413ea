/*
 * Parcelable WhatsApp message notification holding the sender, its notification actions,
 * timestamped messages and a removed flag, plus constant strings for the reply and mark-as-read
 * actions and a direct-reply input key.
 */
package com.zalnelia.bluconnect.utils

import android.app.Notification
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatsAppMsgNotification(
    override val sender:String,
    override val actions : ArrayList<Notification.Action>,
    val messages:ArrayList<WhatsAppMsg>,
    override val isRemoved : Boolean
) : WhatsAppNotification(){

    /**
     * Each message pairs a Long time with its text.
     */
    @Parcelize
    data class WhatsAppMsg(
        val time: Long,
        val message: String
    ):Parcelable

    companion object{
        const val ACTION_REPLY = "Reply"
        const val ACTION_MARK_AS_READ = "Mark as read"
        const val KEY_DIRECT_REPLY_INPUT = "direct_reply_input"
    }
}
