package com.peldedex.services.firebasemessaging

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.peldedex.AppProviders
import com.peldedex.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** A push message becomes a notification that opens MainActivity, which routes it by its type; a new token is kept in the session. */
@RunWith(AndroidJUnit4::class)
class FirebaseMessagingTest {
    @After
    fun tearDown() { BackendServer.reset(); stopKoin() }

    private fun idleUntil(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }
    }

    @Test
    fun aPushOfTypeSelfServOpensTheSelfServeScreen() {
        BackendServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppProviders.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FirebaseMessaging::class.java).create().get()

        service.onNewToken("token-1")
        idleUntil(5000) { service.sessionManager.getUserSession().fcmToken == "token-1" }
        assertEquals("token-1", service.sessionManager.getUserSession().fcmToken)

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "selfServ")).build())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)

        runBlocking { service.sessionManager.updateUserToken("user-token") }
        val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        idleUntil(5000) { shadowOf(activity).peekNextStartedActivity()?.component?.className == HaveAnIssueActivity::class.java.name }
        assertEquals(HaveAnIssueActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
