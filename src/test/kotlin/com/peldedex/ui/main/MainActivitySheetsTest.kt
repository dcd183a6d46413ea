@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // navController is internal to the app module (Maven compiles tests as its friend)

package com.peldedex.ui.main

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.ci.ui.home.composables.CIHomeScreen
import com.obbetia.common.datastore.models.DiscoveryBottomSheetType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.composables.HomeScreen
import com.obbetia.home.utils.FeatureDiscoveryUtils
import com.obbetia.navigation.Screen
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.resetSessionExpired
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import com.peldedex.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** MainActivity's own sheets and dialog over the app's start (a new user on onboarding). */
@RunWith(AndroidJUnit4::class)
class MainActivitySheetsTest {
    /** Effects resume on the test's main thread, as AndroidUiDispatcher does on the phone. */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!

    private var base = ""

    @After
    fun tearDown() { resetSessionExpired(); BackendServer.reset(); stopKoin() }

    private fun online(validated: Boolean) = ShadowNetworkCapabilities.newInstance().also {
        if (validated) {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }

    /** Starts the manifest's providers (Robolectric runs none) and MainActivity; waits for onboarding. */
    private fun start(): ActivityScenario<MainActivity> {
        base = BackendServer.start()
        AppProviders.start()
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online(true))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText(app.getString(R.string.get_started))
        return scenario
    }

    private fun waitForText(text: String, shown: Boolean = true) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() == shown
    }

    /** What the system does when the validated network goes away / comes back, to the app's NetworkMonitor. */
    private fun network(up: Boolean) {
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, online(up))
        shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith(ConnectivityManagerNetworkMonitor::class.java.name) }
            .forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    @Test
    fun losingTheNetworkShowsTheNoInternetSheetUntilItIsBack() {
        val scenario = start()
        // AtherNavHost turns the sheet's switch on at each back stack change, here after onboarding's Login
        compose.onNodeWithText(app.getString(R.string.get_started), ignoreCase = true).performClick()
        waitForText(app.getString(R.string.login))
        compose.onNodeWithText(app.getString(R.string.login)).performClick()
        compose.waitUntil(10_000) { var route: String? = null; scenario.onActivity { route = it.navController.currentDestination?.route }; route != Screen.OnboardingScreen.route }
        val noInternet = app.getString(com.obbetia.networkutils.R.string.no_internet_connection)
        network(up = false)
        waitForText(noInternet)
        network(up = true)
        waitForText(noInternet, shown = false)
    }

    @Test
    fun losingTheNetworkOnTheFirstScreenShowsTheNoInternetSheet() {
        start()
        network(up = false)
        waitForText(app.getString(com.obbetia.networkutils.R.string.no_internet_connection))
    }

    @Test
    fun aRootedDeviceGetsADialogThatOnlyClosesTheApp() {
        ShadowBuild.setTags("test-keys")
        val scenario = start()
        waitForText(app.getString(R.string.rooted_device_title))
        compose.onNodeWithText(app.getString(R.string.ok)).performClick()
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    /** A session charged and stopped at a public point (the charging screens' own job), straight at the backend. */
    private fun chargedSession(token: String): String {
        fun post(path: String, body: String) = (URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        val pod = "/api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1"
        val started = post("$pod/vehicle_id/7/start-charging", """{"tariff_type":"TIME_BASED","minutes_to_charge":"30"}""")
        val uuid = Regex("\"session_uuid\"\\s*:\\s*\"([^\"]+)\"").find(started)!!.groupValues[1]
        post("$pod/stop-charging", """{"session_uuid":"$uuid"}""")
        return uuid
    }

    @Test
    fun afterChargingTheFeedbackSheetTakesTheRating() {
        start()
        val token = BackendServer.signIn("9876543210")
        val uuid = chargedSession(token)
        val userDb = "https://user-db.example"  // the session's user database (Realtime Database stand-in)
        FirebaseDatabase.getInstance(userDb).reference.child("users").child("feedback-rider").child("session_feedback").child("S1")
            .setValue(mapOf("location_name" to "Grid Point - MG Road", "session_uuid" to uuid, "take_feedback" to true))
        runBlocking(Dispatchers.IO) {
            app.sessionManager.updateUserSession { copy(userToken = token, userId = "feedback-rider", userDbUrl = userDb, selectedScooterId = "S1", selectedScooter = Scooter(displayId = "S1")) }
        }
        waitForText("Grid Point - MG Road")
        compose.onAllNodes(isSelectable())[4].performClick()  // five stars
        compose.onNodeWithText(app.getString(com.obbetia.home.R.string.submit)).performClick()
        waitForText(app.getString(com.obbetia.home.R.string.thank_for_your_feedback))
    }

    /** Home: a sheet the home state names (here the failed ping) is shown with its config content; closing it tells the view model. */
    @Test
    fun homeShowsTheSheetItsStateNames() {
        val scenario = start()
        val events = mutableListOf<HomeContract.Event>()
        scenario.onActivity { it.setContent {
            HomeScreen(HomeContract.State.initialState.copy(bottomSheetIdentifier = SheetIdentifier.PMS_ERROR), null, { events += it }) {}
        } }
        waitForText("Could not reach scooter") // res/raw/bottomsheet.json, PMS_ERROR
        compose.onNodeWithText("Got it").performClick()
        compose.waitUntil(10_000) { HomeContract.Event.OnBottomSheetDismissed in events }
    }

    /** Home: a discovery sheet's secondary link (Later) runs the secondary action its data gives, and closes the sheet. */
    @Test
    fun homeDiscoverySheetLaterRunsItsAction() {
        val scenario = start()
        val events = mutableListOf<HomeContract.Event>()
        var later = 0
        val sheet = FeatureDiscoveryUtils.getDiscoveryBottomSheetData(app, DiscoveryBottomSheetType.ALEXA).copy(onSecondaryButtonClick = { later++ })
        scenario.onActivity { it.setContent {
            HomeScreen(HomeContract.State.initialState.copy(showDiscoveryBottomSheet = true, discoveryBottomSheetData = sheet), null, { events += it }) {}
        } }
        waitForText(sheet.secondaryButtonText)
        // The small default screen leaves the link below the sheet's bottom edge, so the test calls its click action
        compose.onNodeWithText(sheet.secondaryButtonText).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { later == 1 }
        assertTrue(HomeContract.Event.OnBottomSheetDismissed in events)
    }

    /** Charge tab: the ongoing-session sheet's Close button closes it, and its ongoing-session button opens the session. */
    @Test
    fun chargeTabOngoingSessionSheetButtonsDoWhatTheySay() {
        val scenario = start()
        val events = mutableListOf<CIHomeContract.Event>()
        scenario.onActivity { it.setContent {
            CIHomeScreen(CIHomeContract.State.initialState.copy(showOnGoingServiceDialog = true), null, { events += it }) {}
        } }
        val close = app.getString(com.obbetia.designsystem.R.string.lev_oncharging_dialog_close_text)
        waitForText(close)
        compose.onNodeWithText(close).performClick()
        compose.onNodeWithText(app.getString(com.obbetia.designsystem.R.string.ongoing_session_btn_text)).performClick()
        compose.waitForIdle()
        val sheet = listOf(CIHomeContract.Event.ClosePopups, CIHomeContract.Event.GoToOnGoingCharging)
        assertEquals(sheet, events.filter { it in sheet })
    }
}
