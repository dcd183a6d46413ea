/*
 * Filters status-bar notifications down to WhatsApp chat messages and wraps them as parcelable
 * BluStatusBarNotification values. Builder.build checks the package, the title, the required
 * actions and each message bundle in turn. It returns null as soon as any check fails, so callers
 * get either a fully accepted WhatsAppMsgNotification or nothing.
 */
package com.zalnelia.bluconnect.utils

import android.app.Notification
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import java.util.Locale

sealed class BluStatusBarNotification : Parcelable {

    companion object {
        private const val WHATS_APP = "com.whatsapp"
        private const val KEY_SENDER = "sender"
        private const val KEY_TEXT = "text"
        private const val KEY_TIMESTAMP = "time"
    }

    class Builder {
        companion object {
            /**
             * Returns null unless the notification is a WhatsApp chat with "Mark as read" and "Reply"
             * actions whose messages all come from the titled sender and whose title isn't a phone number.
             */
            fun build(statusBarNotification: StatusBarNotification, isNotificationRemoved: Boolean = false): BluStatusBarNotification? {
                if (statusBarNotification.packageName != WHATS_APP) return null

                val sender = statusBarNotification.notification?.extras?.getString(Notification.EXTRA_TITLE) ?: return null
                val actions = statusBarNotification.notification.actions ?: return null
                val actionTitles = actions.map {
                    it.title.toString().lowercase(Locale.getDefault())
                }
                // Matching is exact on lowercased titles, so an action titled "Reply" passes but
                // one titled "Reply all" does not count as the reply action.
                val mustHaveActions = arrayOf("Mark as read", "Reply").map { it.lowercase() }

                if (!actionTitles.containsAll(mustHaveActions.toList())) return null

                // On Android 13 and later the typed overload is used, and older releases use the
                // untyped one. A missing extras bundle or message array becomes empty, which still
                // yields an accepted notification with an empty message list.
                val totalMessage = statusBarNotification.notification.extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArray(Notification.EXTRA_MESSAGES, Parcelable::class.java)
                    } else {
                        it.getParcelableArray(Notification.EXTRA_MESSAGES)
                    }
                } ?: emptyArray()

                val msgList = ArrayList<WhatsAppMsgNotification.WhatsAppMsg>()

                totalMessage.forEach {
                    // Entries that are not Bundles are skipped. A Bundle without a sender string
                    // rejects the whole notification.
                    if (it is Bundle) {
                        val msgBundle = it
                        val msgSender = msgBundle.getString(KEY_SENDER) ?: return null

                        // A title such as "+12 345 678", with a plus sign followed only by digits
                        // and spaces, matches here. The first Bundle message then rejects the
                        // notification.
                        val isMobileNumber = "^\\+[\\d ]+$".toRegex().matches(sender)

                        if (msgSender == sender && !isMobileNumber) {
                            // A message with no text is dropped without rejecting the rest. A
                            // missing timestamp reads as 0.
                            val msg = msgBundle.getString(KEY_TEXT) ?: return@forEach
                            val timestamp = msgBundle.getLong(KEY_TIMESTAMP)
                            msgList.add(WhatsAppMsgNotification.WhatsAppMsg(timestamp, msg))
                        } else {
                            return null
                        }
                    }
                }

                return WhatsAppMsgNotification(sender, actions.toCollection(ArrayList()), msgList, isNotificationRemoved)
            }
        }
    }

    abstract val sender: String
    abstract val actions: ArrayList<Notification.Action>
    abstract val isRemoved: Boolean
}
