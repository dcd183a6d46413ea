@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // navController is internal to the app module (Maven compiles tests as its friend)

package com.peldedex.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.navigation.Arguments
import com.obbetia.navigation.DeepLink
import com.obbetia.navigation.Screen
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.peldedex.followedLink
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** Links handed to MainActivity by other apps, for a signed-in rider of a subscribed scooter with navigation. */
@RunWith(AndroidJUnit4::class)
class MainActivityIntentTest {
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()

    /** Drives Compose's frames with a test clock: the trip planner's endless animations would keep Robolectric's looper busy. */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @After
    fun tearDown() { BackendServer.reset(); stopKoin() }

    /** Opens MainActivity with [data] and waits until its nav graph reaches [route]. */
    private fun open(data: String, route: String): MainActivity {
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
        runCatching { compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); activity.navController.currentDestination?.route == route } }
        assertEquals(route, activity.navController.currentDestination?.route)
        return activity
    }

    private fun start(intent: Intent): MainActivity {
        BackendServer.start()
        AppProviders.start()
        val scooter = Scooter(displayId = "S1", features = Scooter.Features(appAccess = 1, appNavigation = 1))
        val basic = BasicScooterInfo(displayId = "S1", hasAppAccess = true, hasNavigationAccess = true, variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false)
        runBlocking { app.sessionManager.updateUserSession { copy(userToken = "user-token", selectedScooterId = "S1", selectedScooter = scooter, selectedBasicScooterInfo = basic) } }
        var activity: MainActivity? = null
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        return activity!!
    }

    /** The web-page screen's link to [page]. */
    private fun pwaLink(page: String) =
        DeepLink.createDeepLink(DeepLink.PWA, mapOf(Arguments.PWA_URL to Uri.encode(page), Arguments.PWA_TYPE to PWAType.OTHER.value)).toString()

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** The page that the screen's web view loaded, if it has one. */
    private fun MainActivity.loadedPage(): String? = window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun aLinkToTheWebPageScreenOpensTheAppsOwnPageWhoseLinksToAnotherSiteGoToTheBrowser() {
        val own = "https://gridapp.company.example/charging-sessions"
        val activity = open(pwaLink(own), Screen.PWA.route)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); activity.loadedPage() == own }
        val web = activity.window.decorView.webView()!!
        assertEquals("Bearer user-token", shadowOf(web).lastAdditionalHttpHeaders["Authorization"])
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, followedLink("https://www.example.org/offers")))
        assertEquals("https://www.example.org/offers", shadowOf(activity).nextStartedActivity?.dataString)
        assertEquals(own, activity.loadedPage())
    }

    @Test
    fun aLinkToTheWebPageScreenWithAnotherSitesPageOpensNoPage() {
        val page = "https://www.example.org/offers"
        val activity = open(pwaLink(page), Screen.PWA.route)
        // the screen's web view loads its page within a few frames
        runCatching { compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); activity.loadedPage() == page } }
        assertNotEquals(page, activity.loadedPage())
    }

    @Test
    fun aSharedGeoLocationBecomesTheTripAndOpensTheTripPlanner() {
        open("geo:12.9716,77.5946", Screen.TripPlanner.route)
        assertEquals(12.9716, app.sessionManager.userSession.tripLocations["S1"]!!.single().latLng.latitude, 1e-6)
    }

    @Test
    fun aSharedLongGoogleMapsLinkBecomesTheTripAndOpensTheTripPlanner() {
        // the app fetches the link (MapUrlExpander.expandUrl): the JVM's proxy setting points that at the stand-in here
        val backend = Uri.parse(BackendServer.start())
        System.setProperty("http.proxyHost", backend.host!!); System.setProperty("http.proxyPort", "${backend.port}")
        try {
            val activity = start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Third Wave Cafe")
                .putExtra(Intent.EXTRA_TEXT, "Third Wave Cafe\nhttp://www.google.com/maps/place/12.9784,77.6408"))
            val end = System.currentTimeMillis() + 10_000
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50)
            }
            val link = shadowOf(activity).nextStartedActivity!! // the app's own link into its trip planner, a new-task one
            assertEquals(app.packageName, link.`package`)
            var planner: MainActivity? = null // the nav graph restarts the task for such a link: MainActivity starts again with it
            ActivityScenario.launch<MainActivity>(Intent(link).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).onActivity { planner = it }
            runCatching { compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); planner!!.navController.currentDestination?.route == Screen.TripPlanner.route } }
            assertEquals(Screen.TripPlanner.route, planner!!.navController.currentDestination?.route)
            val trip = app.sessionManager.userSession.tripLocations["S1"]!!.single()
            assertEquals(Triple("Third Wave Cafe", 12.9784, 77.6408), Triple(trip.name, trip.latLng.latitude, trip.latLng.longitude))
        } finally {
            System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort")
        }
    }

    @Test
    fun aDynamicLinkToTheServicePageOpensVehicleService() {
        // a tapped dynamic link as it reaches the app: the short link, with the resolved link in the library's own parcel
        val tapped = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.brand.example/service"))
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://links.brand.example/service",
            "https://app.scooter-maker.example/app/vehicle-service", 0, System.currentTimeMillis(), null, null),
            tapped, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val activity = start(tapped)
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        assertEquals(VehicleServiceActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
