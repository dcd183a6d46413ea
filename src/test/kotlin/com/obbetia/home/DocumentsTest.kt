package com.obbetia.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.home.ui.document.detailDocument.DetailDocumentContract
import com.obbetia.home.ui.document.detailDocument.DetailDocumentViewModel
import com.obbetia.home.ui.document.manageDocument.DocumentType
import com.obbetia.home.ui.document.manageDocument.ManageDocumentContract
import com.obbetia.home.ui.document.manageDocument.ManageDocumentViewModel
import com.obbetia.home.utils.Constants
import com.peldedex.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Documents: the list comes from the rider's realtime database; add (the picked scan) uploads; view (the file byte for byte); delete. */
@RunWith(AndroidJUnit4::class)
class DocumentsTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun addViewAndDeleteADocument() {
        val token = BackendServer.signIn("9000000051") // the stand-in's first user after reset: id 101
        app.updateSession { copy(userToken = token, userId = "101", userDbUrl = "https://user-101-rtdb.firebaseio.example") }
        val manage: ManageDocumentViewModel = app.vm(ManageDocumentViewModel::class.java.name)
        val effects = app.effects<ManageDocumentContract.Effect>(manage)
        manage.setEvent(ManageDocumentContract.Event.OnScreenLoaded)

        // Without the camera/media permissions the add sheet does not open.
        manage.setEvent(ManageDocumentContract.Event.OnAddDocumentClicked(DocumentType.INSURANCE))
        app.waitUntil("permission toast") { effects.any { it is ManageDocumentContract.Effect.ShowToast } }
        manage.setEvent(ManageDocumentContract.Event.AllPermissionGranted)
        manage.setEvent(ManageDocumentContract.Event.OnAddDocumentClicked(DocumentType.DRIVING_LICENCE))
        app.waitUntil("scanner asked") { effects.any { it is ManageDocumentContract.Effect.AddDocument } }
        assertTrue(manage.viewState.value.showBottomSheet)

        // The scanner / photo picker hands the screen a file (a PNG, then a JPEG); the screen sends it.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 0, 0, 0, 13, 0xFF.toByte())
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 0, 16, 0xC0.toByte(), 0xFF.toByte(), 0xD9.toByte())
        manage.setEvent(ManageDocumentContract.Event.UploadDocument(png.toRequestBody("image/png".toMediaType()), DocumentType.DRIVING_LICENCE))
        app.waitUntil("document listed") { manage.viewState.value.documents.drivingLicence.isNotEmpty() }
        val key = manage.viewState.value.documents.drivingLicence.keys.single()
        assertTrue(manage.viewState.value.documents.insurance.isEmpty())
        manage.setEvent(ManageDocumentContract.Event.UploadDocument(jpeg.toRequestBody("image/jpeg".toMediaType()), DocumentType.INSURANCE))
        app.waitUntil("insurance listed") { manage.viewState.value.documents.insurance.isNotEmpty() }

        manage.setEvent(ManageDocumentContract.Event.OnDocumentClicked("Driving licence", key))
        app.waitUntil("detail opened") {
            effects.any { it == ManageDocumentContract.Effect.Navigation.DetailDocument("Driving licence", key) }
        }
        val detail: DetailDocumentViewModel = app.vm(DetailDocumentViewModel::class.java.name)
        val detailEffects = app.effects<DetailDocumentContract.Effect>(detail)
        detail.populateSharedValues("Driving licence", key.toInt())
        // The view (DetailDocumentView, ImageCard) loads the image by its key with the rider's bearer token: the file as sent.
        fun image(key: Any) = (URL(Constants.DOCUMENTS_URL + key).openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer " + detail.viewState.value.token) }.inputStream.readBytes()
        assertArrayEquals(png, image(detail.viewState.value.imageKey))
        assertArrayEquals(jpeg, image(manage.viewState.value.documents.insurance.keys.single()))

        detail.setEvent(DetailDocumentContract.Event.Button.OnDeleteIconClicked)
        detail.setEvent(DetailDocumentContract.Event.Button.OnDeleteClicked)
        app.waitUntil("back after delete") { detailEffects.any { it == DetailDocumentContract.Effect.Navigation.Back } }
        app.waitUntil("list empty") { manage.viewState.value.documents.drivingLicence.isEmpty() }
    }
}
