/*
 * Listens for broadcasts that carry a BluStatusBarNotification and publishes each one as Success
 * on a state flow. Nothing is delivered until registerReceiver is called. It drops any earlier
 * registration first, so repeated calls leave a single registration. unRegisterReceiver stops
 * delivery. The flow starts at Progress and holds only the latest notification.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable

import com.zalnelia.bluconnect.BuildConfig
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.zalnelia.bluconnect.utils.BluStatusBarNotification

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

@DeviceScope
class NotificationReceiver @Inject constructor(
    private val context: Context
) : BroadcastReceiver() , UseCase<Unit, BluStatusBarNotification> {
    companion object {
        /**
         * Debug and release builds read different extra keys, so a broadcast is only picked up if
         * it uses the key of the receiving build.
         */
        val MESSAGE_KEY = if (BuildConfig.DEBUG) "com.zalnelia.bluconnect.app.dev.notification" else "com.zalnelia.bluconnect.app.notification"
        const val BLU_NOTIFICATION_RECEIVER = "com.bluconnect.notificationReceiver"
    }

    override val resultStateFlow: MutableStateFlow<Result<BluStatusBarNotification>> = MutableStateFlow(Result.Progress())

    fun registerReceiver(): StateFlow<Result<BluStatusBarNotification>> {
        fun registerIt() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // For Android API level 33 (Tiramisu) and above
                val filter = IntentFilter().apply {
                    addAction(BLU_NOTIFICATION_RECEIVER)
                }

                // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. The
                // overload with an export flag is only called on API 33 and above.
                context.registerReceiver(
                    this, 
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                // For Android API level below 33
                val filter = IntentFilter().apply {
                    addAction(BLU_NOTIFICATION_RECEIVER)
                }
                context.registerReceiver(this, filter)
            }
        }

        try {
            // Unregistering first stops a second call from registering twice. The exception thrown
            // for a receiver that was never registered is swallowed, and finally still registers
            // it.
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            // receiver was not registered - in good order
        } finally {
            registerIt()
        }

        return resultStateFlow.asStateFlow()
    }

    fun unRegisterReceiver(): Flow<Result<Unit>> {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            // receiver was not registered - in good order
        }

        return UseCase.wrapCompletableFlow {  }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("onReceive")
        intent?.let {
            val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload is used from API 33. Older versions read an untyped
                // Parcelable and use a safe cast, so an extra of the wrong type becomes null.
                it.getParcelableExtra(MESSAGE_KEY, BluStatusBarNotification::class.java)
            } else {
               it.getParcelableExtra<Parcelable>(MESSAGE_KEY) as? BluStatusBarNotification
            }

            message?.let { notification ->
                Timber.d("onReceive: $intent")
                // An intent with a missing or wrongly typed extra is ignored, and the flow keeps
                // its previous value.
                resultStateFlow.value = Result.Success(notification)
            }
        }
    }
}
