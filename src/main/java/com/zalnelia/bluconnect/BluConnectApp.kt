/*
 * Keeps a process-wide singleton that builds the Dagger component from the application context,
 * plus static hooks a notification listener can call. initialize must run before getInstance,
 * which otherwise throws, and later initialize calls return the existing instance unchanged.
 * Posted status-bar notifications are converted to BluStatusBarNotification and rebroadcast within
 * the app's own package. A FirebaseAnalytics handle can also be stored for use elsewhere in the
 * module.
 */
package com.zalnelia.bluconnect

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import com.zalnelia.bluconnect.app.peripheral.usecase.NotificationReceiver
import com.zalnelia.bluconnect.device.control.OtaBinaryPath
import com.zalnelia.bluconnect.di.component.BluConnectAppComponent
import com.zalnelia.bluconnect.di.component.DaggerBluConnectAppComponent
import com.zalnelia.bluconnect.di.module.ContextModule
import com.zalnelia.bluconnect.utils.BluStatusBarNotification
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * Private, so instances come only from initialize, which already passes the application context.
 */
class BluConnectApp private constructor(
    context: Context,
    getSideLoadOtaBinaries: () -> Set<OtaBinaryPath>
) {

    internal val bluConnectAppComponent: BluConnectAppComponent =
        DaggerBluConnectAppComponent.factory().create(
            ContextModule(context.applicationContext)
        )

    companion object {
        private var instance: BluConnectApp? = null
        internal var BaseModuleFirebaseAnalytics: FirebaseAnalytics? = null

        // Synchronized so that concurrent first calls create a single instance; the arguments of
        // any call after the first are ignored.
        @Synchronized
        internal fun initialize(
            context: Context,
            getSideLoadOtaBinaries: () -> Set<OtaBinaryPath>
        ): BluConnectApp {
            if (instance == null) {
                Timber.i("BluConnectApp initialized")
                instance = BluConnectApp(context.applicationContext, getSideLoadOtaBinaries)
            }

            return instance!!
        }

        // Not synchronized; it only reads the field and throws IllegalStateException when
        // initialize has not yet run.
        internal fun getInstance(): BluConnectApp {
            if (instance != null) {
                return instance!!
            }

            val errorMessage =
                "BluConnectApp is not initialized. Make sure to call \"BluConnectApp.initialize(Context)\" first."
            throw IllegalStateException(errorMessage)
        }

        @JvmStatic
        fun onNotificationPosted(sbn: StatusBarNotification?, context: Context) {
            if (sbn == null) return

            Timber.d("onNotificationPosted:")

            // Built with false here and with true in onNotificationRemoved; a null result from the
            // builder drops the notification without broadcasting.
            val notification = BluStatusBarNotification.Builder.build(sbn, false) ?: return
            Timber.d("onNotificationPosted: $notification")

            // Forward the notification to NotificationReceiver
            val intent = Intent("com.bluconnect.notificationReceiver")
            // setPackage limits delivery to receivers inside this app's own package.
            intent.setPackage(context.packageName)
            intent.putExtra(NotificationReceiver.MESSAGE_KEY, notification as Parcelable)
            context.sendBroadcast(intent)
        }

        @JvmStatic
        fun onNotificationRemoved(sbn: StatusBarNotification?, context: Context) {
            if (sbn == null) return

            BluStatusBarNotification.Builder.build(sbn, true) ?: return
        }

        @JvmStatic
        fun setBaseModuleFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics) {
            BaseModuleFirebaseAnalytics = firebaseAnalytics
        }

        const val SDK_VERSION = "0.0.17"
    }
}
