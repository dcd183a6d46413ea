package com.obbetia.mytickets

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.designsystem.components.BottomSheetButtonViewClick
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationViewModel
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationViewModel
import com.obbetia.mytickets.myticketslist.MyTicketsListViewModel
import com.peldedex.AppHarness
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** My tickets: an issue reported from the reply screen shows as open, gets a reply with an attachment, is closed. */
@RunWith(AndroidJUnit4::class)
class MyTicketsTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); if (cond()) return; Thread.sleep(50) }
        fail("timed out: $what")
    }

    @Test
    fun reportReplyAndCloseATicket() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val token = BackendServer.signIn("9876543210")
        h.updateSession { copy(userToken = token, userId = "42") }
        fun <V : ViewModel> screen(name: String, key: String) = h.vm<V>("com.obbetia.mytickets.$name", key) // each screen its own

        val report: ReplyTicketConversationViewModel = screen("myticketsaddreply.ReplyTicketConversationViewModel", "report")
        val reportEffects = mutableListOf<ReplyTicketConversationContract.Effect>()
        val collector = CoroutineScope(Dispatchers.Main).launchCollect(report, reportEffects)
        report.setEvent(ReplyTicketConversationContract.Event.SetReportIssueDetails(SelfServeUserDetails(issueName = "Brakes squeak", categoryName = "Brakes")))
        report.setEvent(ReplyTicketConversationContract.Event.OnReplyMessageTextChange("Front brake squeaks when wet"))
        report.setEvent(ReplyTicketConversationContract.Event.SendButtonClicked)
        until("ticket created") { reportEffects.any { it is ReplyTicketConversationContract.Effect.Navigation.TicketCreationSuccessNav } }
        collector.cancel()

        val list: MyTicketsListViewModel = screen("myticketslist.MyTicketsListViewModel", "list")
        until("open ticket listed") { list.viewState.value.openTicketsList.isNotEmpty() }
        val ticket = list.viewState.value.openTicketsList.single()
        assertEquals("Brakes squeak", ticket.ticketSubject)

        val photo = File(app.cacheDir, "scratch.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val reply: ReplyTicketConversationViewModel = screen("myticketsaddreply.ReplyTicketConversationViewModel", "reply")
        val replyEffects = mutableListOf<ReplyTicketConversationContract.Effect>()
        val c2 = CoroutineScope(Dispatchers.Main).launchCollect(reply, replyEffects)
        reply.setEvent(ReplyTicketConversationContract.Event.SetTicketDetails(ticket.ticketId!!))
        reply.setEvent(ReplyTicketConversationContract.Event.AddAttachItem(photo.path, photo.name, android.net.Uri.fromFile(photo)))
        reply.setEvent(ReplyTicketConversationContract.Event.OnReplyMessageTextChange("Photo attached"))
        until("photo attached") { reply.viewState.value.attachmentList.size == 1 }
        reply.setEvent(ReplyTicketConversationContract.Event.SendButtonClicked)
        until("reply sent") { replyEffects.any { it is ReplyTicketConversationContract.Effect.Navigation.Back } }
        c2.cancel()

        val conversation: MyTicketConversationViewModel = screen("myticketsconversations.MyTicketConversationViewModel", "conversation")
        conversation.setEvent(MyTicketConversationContract.Event.OnTicketReceived(ticket.ticketId!!, ticket.ticketSubject.orEmpty()))
        until("conversation loaded") { conversation.viewState.value.ticketConversationList.any { it.bodyText == "Photo attached" } }
        conversation.setEvent(MyTicketConversationContract.Event.CloseTicketButtonClicked)
        conversation.setEvent(MyTicketConversationContract.Event.CloseTicketPopupClick(BottomSheetButtonViewClick.FIRST_BUTTON))
        until("closed") { conversation.viewState.value.ticketStatus == "Closed" }

        val after: MyTicketsListViewModel = screen("myticketslist.MyTicketsListViewModel", "list again")
        until("closed ticket listed") { after.viewState.value.closedTicketsList.any { it.ticketId == ticket.ticketId } }
        assertEquals(emptyList<Any>(), after.viewState.value.openTicketsList)
    }

    @Test
    fun aConversationThatFailsToLoadStopsLoading() {
        h.updateSession { copy(userToken = BackendServer.signIn("9876543210"), userId = "42") }
        val connectivity = h.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()) // offline
        val conversation: MyTicketConversationViewModel = h.vm("com.obbetia.mytickets.myticketsconversations.MyTicketConversationViewModel")
        conversation.setEvent(MyTicketConversationContract.Event.OnTicketReceived(1L, "Brakes squeak"))
        until("loading ends") { !conversation.viewState.value.isTicketConversationsLoading }
    }

    private fun CoroutineScope.launchCollect(vm: ReplyTicketConversationViewModel, into: MutableList<ReplyTicketConversationContract.Effect>) =
        launch { vm.effect.collect { into.add(it) } }
}
