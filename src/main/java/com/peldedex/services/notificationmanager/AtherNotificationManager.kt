/*
 * Builds and posts system notifications from push messages on one high-importance channel.
 * Constructing the class creates that channel; handleFcmPushNotification turns a message's title,
 * body and data fields into extras on an intent for MainActivity, wraps it in a PendingIntent with
 * a fresh id, and posts the built notification under that same id. The id counter lives in the
 * companion object, so all instances share it. Callers may also post, cancel or list notifications
 * directly.
 */
package com.peldedex.services.notificationmanager

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.service.notification.StatusBarNotification
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obbetia.camera.media.helpers.color
import com.peldedex.R
import com.peldedex.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AtherNotificationManager @Inject constructor(
    @ApplicationContext val context: Context
) {
    companion object {
        /**
         * Last id handed out; getNotificationId increments it before use and notifyMessage's
         * default reads it, so the two agree right after a push.
         */
        var NOTIFICATION_ID = 0
        var CHANNEL_DESCRIPTION = "Ather"
    }

    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    /**
     * The lazy manager is declared above this block, so its delegate exists when the channel is
     * created here.
     */
    init {
        createNotificationChannel()
    }

    fun handleFcmPushNotification(message: RemoteMessage) {
        val intent = Intent(context, MainActivity::class.java)
        // A message without a notification payload still yields a notification, with empty title
        // and text.
        val title = message.notification?.title ?: ""
        val description = message.notification?.body ?: ""
        intent.apply {
            putExtra("title", title)
            putExtra("description", description)
            putExtra("scooter_id", message.data["scooter_id"])
            putExtra("type", message.data["type"])
            putExtra("url", message.data["url"])
            putExtra("rideId", message.data["rideId"])
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the top of the stack
            // instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The request code differs per message, so each PendingIntent keeps its own extras rather
        // than matching an earlier one; ONE_SHOT lets it fire once.
        val pendingIntent = PendingIntent.getActivity(
            context,
            getNotificationId(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        notifyMessage(buildNotification(title, description, defaultSoundUri, pendingIntent))
    }

    fun createNotificationChannel(
        channelID: String = context.getString(R.string.default_notification_channel_id),
        channelName: String = context.getString(R.string.app_name),
        chanelDescription: String = CHANNEL_DESCRIPTION
    ) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelID, channelName, importance).apply {
            description = chanelDescription
        }
        notificationManager.createNotificationChannel(channel)
    }

    private fun getNotificationId(): Int {
        // Wraps before incrementing, so ids run from 1 up to Integer.MAX_VALUE and back to 1; e.g.
        // at 4 the next id is 5.
        if (NOTIFICATION_ID == Integer.MAX_VALUE) {
            NOTIFICATION_ID = 0
        }
        return ++NOTIFICATION_ID
    }

    private fun buildNotification(
        title: String,
        messageBody: String,
        defaultSoundUri: Uri,
        pendingIntent: PendingIntent
    ): Notification {
        // Uses the same default channel id that init registers.
        return NotificationCompat.Builder(
            context,
            context.getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_ather_logo)
            .setColor(color(context, R.color.black))
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .build()
    }

    fun notifyMessage(
        notification: Notification,
        notificationID: Int = NOTIFICATION_ID
    ) {
        // Without the notification permission the call returns silently and nothing is posted.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(notificationID, notification)
    }

    fun dismissNotification(notificationID: Int) {
        notificationManager.cancel(notificationID)
    }

    fun getActiveNotifications(): List<StatusBarNotification> = notificationManager.activeNotifications
}
