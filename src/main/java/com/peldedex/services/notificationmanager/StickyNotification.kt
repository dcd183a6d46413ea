package com.peldedex.services.notificationmanager

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.obbetia.common.utils.Notification.STICKY_NOTIFICATION
import com.obbetia.common.utils.Notification.STICKY_NOTIFICATION_KEY
import com.obbetia.common.utils.Notification.STICKY_NOTIFICATION_TYPE
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.peldedex.R
import com.peldedex.services.NotificationChargeStatus
import com.peldedex.ui.main.MainActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds and posts the ongoing charging notification from the notification_sticky_charger*
 * layouts. It uses the same id as ChargeForegroundService's foreground notification, so posting
 * replaces it in place.
 */
class StickyNotification @Inject constructor(
    @ApplicationContext private val context: Context,
    private val manager: AtherNotificationManager,
) {

    fun build(
        collapsedLayout: RemoteViews,
        expandedLayout: RemoteViews,
        chargerType: String,
    ): Notification {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra(STICKY_NOTIFICATION_KEY, STICKY_NOTIFICATION)
            putExtra(STICKY_NOTIFICATION_TYPE, chargerType)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            STICKY_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(
            context,
            context.getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_ather_logo)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsedLayout)
            .setCustomBigContentView(expandedLayout)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .build()
    }

    fun createStandardLayout(chargeState: ChargeState): RemoteViews =
        RemoteViews(context.packageName, R.layout.notification_sticky_charger).apply {
            setStatusTexts(chargeState)
            setViewVisibility(R.id.imgChargeError, View.GONE)
            setPendingStatus(chargeState)
        }

    fun createExpandedLayout(chargeState: ChargeState): RemoteViews =
        RemoteViews(context.packageName, R.layout.notification_sticky_charger_expanded).apply {
            setStatusTexts(chargeState)
            setViewVisibility(R.id.imgChargeError, View.GONE)
            setPendingStatus(chargeState)
            setImageViewBitmap(R.id.progressImageView, progressBitmap(chargeState))
        }

    fun createStandardErrorLayout(chargeState: ChargeState): RemoteViews =
        RemoteViews(context.packageName, R.layout.notification_sticky_charger_standard_error).apply {
            setErrorTexts(chargeState)
        }

    fun createErrorLayout(chargeState: ChargeState): RemoteViews =
        RemoteViews(context.packageName, R.layout.notification_sticky_charger_error_expanded).apply {
            setErrorTexts(chargeState)
            setViewVisibility(R.id.imgChargePendingStatus, View.GONE)
        }

    fun notify(notification: Notification) {
        manager.notifyMessage(notification, STICKY_NOTIFICATION_ID)
    }

    /**
     * Ends the notification for a charge that is no longer in progress.
     */
    fun closeStickyNotification(chargerType: String) {
        logAnalyticEvent(
            eventName = "sn_charging_notification",
            eventType = EventType.ENDED,
            customParam = hashMapOf("charger_type" to chargerType)
        )
        dimiss()
    }

    fun dimiss() {
        manager.dismissNotification(STICKY_NOTIFICATION_ID)
    }

    private fun RemoteViews.setStatusTexts(chargeState: ChargeState) {
        setTextViewText(android.R.id.title, chargeState.state.title)
        setTextColor(android.R.id.title, NotificationChargeStatus.getTextColor(chargeState.state, context))
        setTextViewText(android.R.id.text1, chargeState.timeRemaining)
        setTextViewText(android.R.id.text2, "${chargeState.soc}%")
        chargeState.state.icon?.let { setImageViewResource(R.id.imgStatus, it) }
            ?: setViewVisibility(R.id.imgStatus, View.GONE)
    }

    private fun RemoteViews.setErrorTexts(chargeState: ChargeState) {
        setTextViewText(android.R.id.title, chargeState.state.title)
        setTextViewText(android.R.id.text1, chargeState.timeRemaining)
    }

    /**
     * The pending marker shows while charging is paused.
     */
    private fun RemoteViews.setPendingStatus(chargeState: ChargeState) {
        setViewVisibility(
            R.id.imgChargePendingStatus,
            if (chargeState.state == NotificationChargeStatus.PAUSED) View.VISIBLE else View.GONE
        )
    }

    /**
     * A rounded bar filled to the state of charge in the state's progress colour.
     */
    private fun progressBitmap(chargeState: ChargeState): Bitmap {
        val width = 600
        val height = 24
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = height / 2f
        paint.color = context.getColor(R.color.progress_bar_track_color)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        paint.color = chargeState.progressBarColor
        val filled = width * chargeState.soc.coerceIn(0, 100) / 100f
        if (filled > 0f) canvas.drawRoundRect(RectF(0f, 0f, filled, height.toFloat()), radius, radius, paint)
        return bitmap
    }

    companion object {
        /**
         * Same id as ChargeForegroundService's startForeground call.
         */
        const val STICKY_NOTIFICATION_ID = 123
    }
}
