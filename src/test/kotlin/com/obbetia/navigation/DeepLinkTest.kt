package com.obbetia.navigation

import android.app.Application
import android.content.Intent
import androidx.navigation.NavDeepLink
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A deep link built from the catalogue opens MainActivity and matches only its own screen's route, with its argument. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeepLinkTest {
    @Test
    fun ticketReplyLinkReachesItsScreen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val uri = DeepLink.createDeepLink(DeepLink.TICKET_REPLY, mapOf(Arguments.TICKET_ID to 42))

        val handlers = context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
        assertEquals("com.peldedex.ui.main.MainActivity", handlers.single().activityInfo.name)

        val args = NavDeepLink(Screen.TicketReply.deepLink!!).getMatchingArguments(uri, emptyMap())
        assertEquals("42", args?.getString(Arguments.TICKET_ID))
        assertNull(NavDeepLink(Screen.TicketReportIssue.deepLink!!).getMatchingArguments(uri, emptyMap()))
    }
}
