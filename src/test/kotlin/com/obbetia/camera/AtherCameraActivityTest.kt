package com.obbetia.camera

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import java.time.Duration
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.camera.media.utility.ImageUtils
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract.Effect
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationContract.Event
import com.obbetia.mytickets.myticketsaddreply.ReplyTicketConversationViewModel
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationViewModel
import com.obbetia.mytickets.myticketslist.MyTicketsListViewModel
import com.obbetia.mytickets.utils.ImagePathUtil
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** My tickets: a reply carries a photo taken with AtherCameraActivity (the camera device is a stand-in that hands
 *  CameraFragment a picture), and the helpdesk lists it under the reply. */
@RunWith(AndroidJUnit4::class)
class AtherCameraActivityTest {
    private lateinit var h: AppHarness

    @After
    fun close() = h.close()

    @Test
    fun replyWithACameraPhoto() {
        h = AppHarness()
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42") }
        val report = ViewModelProvider(h.activity)["report", ReplyTicketConversationViewModel::class.java]
        val reported = h.effects<Effect>(report)
        report.setEvent(Event.SetReportIssueDetails(SelfServeUserDetails(issueName = "Mirror loose", categoryName = "Body")))
        report.setEvent(Event.OnReplyMessageTextChange("Left mirror is loose"))
        report.setEvent(Event.SendButtonClicked)
        h.waitUntil("ticket raised") { reported.any { it is Effect.Navigation.TicketCreationSuccessNav } }
        val list = h.vm<MyTicketsListViewModel>(MyTicketsListViewModel::class.java.name)
        h.waitUntil("ticket listed") { // the open tab waits a second before asking: let the main clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.viewState.value.openTicketsList.isNotEmpty() }
        val ticketId = list.viewState.value.openTicketsList.single().ticketId!!

        // The reply screen opens the camera; the stand-in camera device saves a picture where CameraFragment asks.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) } // as AtherScanActivityTest
        val camera = Robolectric.buildActivity(AtherCameraActivity::class.java).setup().get()
        val fragment = camera.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        val photo = ImageUtils.createTicketImageFile(camera)!!
        photo.outputStream().use { Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        fragment.onImageCaptured(photo)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val uri = shadowOf(camera).resultIntent.getStringExtra("URI")!!.toUri()

        val reply = h.vm<ReplyTicketConversationViewModel>(ReplyTicketConversationViewModel::class.java.name)
        val replied = h.effects<Effect>(reply)
        reply.setEvent(Event.SetTicketDetails(ticketId))
        reply.setEvent(Event.AddAttachItem(ImagePathUtil.getRealPath(camera, uri)!!, "", uri)) // as the screen's result callback does
        reply.setEvent(Event.OnReplyMessageTextChange("Photo of the mirror"))
        h.waitUntil("photo attached") { reply.viewState.value.attachmentList.size == 1 }
        reply.setEvent(Event.SendButtonClicked)
        h.waitUntil("reply sent") { replied.any { it is Effect.Navigation.Back } }

        val conversation = h.vm<MyTicketConversationViewModel>(MyTicketConversationViewModel::class.java.name)
        conversation.setEvent(MyTicketConversationContract.Event.OnTicketReceived(ticketId, "Mirror loose"))
        h.waitUntil("reply listed") { conversation.viewState.value.ticketConversationList.any { it.bodyText == "Photo of the mirror" } }
        val sent = conversation.viewState.value.ticketConversationList.single { it.bodyText == "Photo of the mirror" }
        assertEquals(listOf(photo.name), sent.attachments!!.map { it.name })
    }
}
