package com.obbetia.ridestories.ui.shareableCards

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.ridestories.ui.model.RideMetricDetails
import com.obbetia.ridestories.ui.model.ShareRideData
import com.peldedex.AppProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** A ride's share card: "Share via" captures the card as a JPEG in the phone's gallery and opens the share chooser. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareRideCardTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // The app's own providers, as the system starts them (Robolectric starts none).
            val context = ApplicationProvider.getApplicationContext<Application>()
            AppProviders.start()
            shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = FragmentActivity::class.java.name; packageName = context.packageName; theme = androidx.appcompat.R.style.Theme_AppCompat
            })
        }
    }).around(compose)

    @After
    fun stopAppKoin() = stopKoin() // AtherApp starts Koin, which may run once at a time in the tests' JVM

    @Test
    fun shareCapturesTheCardAndOpensTheChooser() {
        val image = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val jpeg = ByteArrayOutputStream()
        shadowOf(compose.activity.contentResolver).registerOutputStream(image, jpeg) // the gallery's first new image
        compose.setContent {
            ShareViewDialog(rideData = ShareRideData(polylineDetails = PolylineDetails(polyline = "_p~iF~ps|U_ulLnnqC"),
                scooterName = "Ather 450X", rideMetricDetails = RideMetricDetails(duration = "30 min", distance = "12.4 km",
                    topSpeed = "62 km/h", averageSpeed = "24.8 km/h"), rideStartDateTime = "Mon, 7 Dec 2026, 9:05 AM"),
                basicScooterInfo = null, onDismiss = {})
        }
        // The dialog's window is drawn once, as the screen would (Robolectric draws no dialog windows by itself).
        val window = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        window.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)))
        compose.onNodeWithText("Share via").performClick()
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", send.type)
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.toByteArray().take(2)) // a JPEG was written
    }
}
