/*
 * Receives push messages and token refreshes from the messaging service: each incoming message
 * goes straight to the notification manager to be shown, and each new token is written into the
 * stored user session, with both collaborators supplied by Hilt injection.
 */
package com.peldedex.services.firebasemessaging

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.Dispatchers
import com.peldedex.services.notificationmanager.AtherNotificationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(FirebaseMessagingService::class)
class FirebaseMessaging : Hilt_FirebaseMessaging() {
    @Inject
    lateinit var atherNotificationManager: AtherNotificationManager

    @Inject
    lateinit var sessionManager: SessionManager

    private val scope = CoroutineScope(Dispatchers.io)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        atherNotificationManager.handleFcmPushNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("FCM TOKEN : $token")
        // The session update runs in a coroutine on this scope so the token callback returns
        // without waiting for it; copy keeps every other session field as it was.
        scope.launch {
            sessionManager.updateUserSession {
                it.copy(fcmToken = token)
            }
        }
    }
}
