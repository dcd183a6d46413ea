/*
 * Wraps one messaging notification for spoken output and lets the user answer or dismiss it
 * through the notification's own actions. The spoken text is SSML built from an optional header
 * and the message. Reply and mark-as-read each find their action by a case-insensitive title match
 * and do nothing when no such action exists.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.app.Notification
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalnelia.bluconnect.common.ext.sha1
import timber.log.Timber

class WhatsAppVoiceNotificationMsg(
    override val sender: String,
    override val message: String,
    override val time: Long,
    private val actions: ArrayList<Notification.Action>
) : TextVoiceNotificationMsg(5) {


    /**
     * Time is not included, and the parts are joined without a separator: sender "A" with "bc"
     * hashes the same as sender "Ab" with "c".
     */
    override val hash: String = sha1("${sender}${message}")

    override val messageString: String
        get() = "<speak>${header?.let { header -> "${escapeSsml(header.toString())} <break time=\"500ms\"/>" } ?: ""}${escapeSsml(message)}<break time=\"1000ms\"/> </speak>"


    private fun getReplyAction(): Notification.Action? {
        return actions.firstOrNull { it.title.toString().equals("Reply", true) }
    }

    private fun getMarkAsReadAction(): Notification.Action? {
        return actions.firstOrNull { it.title.toString().equals("Mark as read", true) }
    }


    fun reply(context: Context, message: String) {
        Timber.e("Auto reply")

        getReplyAction()?.remoteInputs

        val sendIntent = Intent()
        val msg = Bundle()
        val arrayList: MutableList<RemoteInput> = ArrayList()

        // Copies each remote input of the reply action and puts the message under its result key;
        // each input's extras must be non-null or the copy throws.
        getReplyAction()?.remoteInputs.orEmpty().forEach {
            msg.putCharSequence(it.resultKey, message)
            val remoteInputBuilder = RemoteInput.Builder(
                it.resultKey
                    .toString()
            )
            remoteInputBuilder.setLabel(it.label)
            remoteInputBuilder.setChoices(it.choices)
            remoteInputBuilder.addExtras(it.extras!!)
            arrayList.add(remoteInputBuilder.build())
        }

        RemoteInput.addResultsToIntent(arrayList.toTypedArray(), sendIntent, msg)
        getReplyAction()?.actionIntent?.send(context, 0, sendIntent)
    }

    fun markAsRead(context: Context) {
        Timber.e("MARK AS READ")
        getMarkAsReadAction()?.actionIntent?.send()
    }
}
