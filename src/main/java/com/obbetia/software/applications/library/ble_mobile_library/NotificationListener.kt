/*
 * Passes notification events on to the Bluetooth-side managers. Each posted notification first
 * refreshes MediaManager's copy of the active notifications. If the connection flag is not false,
 * the notification is then sorted by category: WhatsApp and WhatsApp Business messages go to
 * WhatsappManager, and media transport notifications go to MediaManager. On removal, call and
 * transport notifications go to the matching removal handlers. Exceptions from this routing are
 * caught and dropped, so a bad notification cannot crash the listener service.
 */
package com.obbetia.software.applications.library.ble_mobile_library

import android.app.Notification
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.appbrewery.blueberry.server.call.CallManager
import com.obbetia.appbrewery.blueberry.server.media.MediaManager
import com.obbetia.appbrewery.blueberry.server.whatsapp.WhatsappManager
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC
import java.util.Locale

class NotificationListener : NotificationListenerService() {

    private val WA_PACKAGE = "com.whatsapp"
    private val WA_WEB_PACKAGE = "com.whatsapp.w4b"

    override fun onNotificationPosted(sbn: StatusBarNotification, rankingMap: RankingMap) {
        super.onNotificationPosted(sbn, rankingMap)
        try {
            // This refresh runs before the connection check, so MediaManager's snapshot stays
            // current even while no device is connected.
            MediaManager.activeNotifications = activeNotifications
        } catch (e: Exception) {
            Logger.error("Exception is ${e.message}")
            btErrorLogsToCC("1", "11")
        }

        // The check compares with false, so a null connection value lets processing go on.
        if (BluetoothServer.isDeviceConnected.value == false) return
        try {
            val notification = sbn.notification
            if (notification !=null){
                val extras: Bundle = notification.extras
                var category: String? = notification.category
                val actions = notification.actions
                // Some notifications set their category only on the public version, so that
                // version is used as a fallback.
                if (category == null) category = notification.publicVersion?.category
                if (category != null) {
                    when (category.lowercase(Locale.ENGLISH)) {
                        "msg" -> {
                            if (sbn.packageName.equals(WA_PACKAGE, ignoreCase = true) || sbn.packageName.equals(WA_WEB_PACKAGE, ignoreCase = true)) {
                                // Group summary notifications combine several messages into one,
                                // so returning here means only the individual message
                                // notifications reach parseData.
                                if (sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) {
                                    return
                                }
                                WhatsappManager.parseData(extras)
                            }
                        }
                        "call" -> {
                        }
                        "transport" -> MediaManager.parseData(extras, actions)
                    }
                }
            }
        } catch (_: Exception) {}
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        if (BluetoothServer.isDeviceConnected.value == false) return
        // The parameter is nullable here, unlike in onNotificationPosted, so a null notification
        // is dropped before anything is read from it.
        if (sbn == null) return
        try{
            val notification = sbn.notification
            if (notification != null){
                val extras = notification.extras
                var category: String? = notification.category
                if (category == null) category = notification.publicVersion?.category
                // Dialer notifications that have no category are treated as calls, so their
                // removal still reaches CallManager.
                if (category == null && sbn.packageName.equals("com.google.android.dialer")) category = "call"
                if (category != null) {
                    when (category.lowercase(Locale.ENGLISH)) {
                        "call" -> {
                            CallManager.notificationRemoved(extras)
                        }
                        "transport" -> MediaManager.notificationRemoved(extras)
                    }
                }
            }
        } catch (_: Exception) {}
    }
}
