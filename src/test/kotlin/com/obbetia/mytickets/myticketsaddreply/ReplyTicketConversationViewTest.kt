package com.obbetia.mytickets.myticketsaddreply

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.peldedex.FragmentActivityHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The reply form: its add-attachments row asks for the attachment picker. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ReplyTicketConversationViewTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FragmentActivityHost).around(compose)

    @Test
    fun addAttachmentsRowAsksForAnAttachment() {
        val events = mutableListOf<ReplyTicketConversationContract.Event>()
        compose.setContent {
            ReplyTicketConversationView(Modifier, ReplyTicketConversationContract.State(), { events += it })
        }
        compose.onNodeWithText("Add attachments").performClick()
        assertEquals(listOf(ReplyTicketConversationContract.Event.AddAttachButtonClicked), events)
    }
}
