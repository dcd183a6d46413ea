package com.peldedex

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.view.ScrollingView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.midetia.scancharge.ScanScreens
import com.midetia.scancharge.view.ui.scan.BarcodeInterface
import com.midetia.scancharge.view.ui.scan.vehicleConnectSocket.VehicleConnectSocketFragment
import com.midetia.scancharge.view.ui.startCharging.StartChargingFragment
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionFragment
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.peldedex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * The screens on a phone of 360 x 740 dp, drawn with native graphics, walked by touch from the app's first screen: a
 * rider signs in (onboarding, number, OTP), then, the app opened again on home, takes home's have-an-issue entry (the
 * issue list and a kind of issue's questions) and the Charge tab's scan to charge (the scanner, the socket and scooter
 * sheets, the start screen). Each view that a screen shows with an id has a size and lies on the screen (or in a parent
 * that scrolls), and each control the walk touches takes the touch.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreensWalkTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        BackendServer.reset()
        org.koin.core.context.stopKoin() // AtherApp starts Koin, which may run once at a time in the tests' JVM
    }

    /** The views of [root] that show with an id but are 0 px or (outside a scrolling parent) off the screen. */
    private fun faults(screen: String, root: View): List<String> {
        val metrics = root.resources.displayMetrics
        val display = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        val found = mutableListOf<String>()
        fun visit(view: View, scrolls: Boolean) {
            if (view.visibility != View.VISIBLE) return
            val shows = when (view) { // what code has not filled yet shows nothing: no size is asked of it
                is TextView -> !view.text.isNullOrEmpty() || view.background != null
                is ImageView -> view.drawable != null || view.background != null
                is ViewGroup -> view.isClickable
                else -> view.background != null
            }
            if (view.id != View.NO_ID && shows) {
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                val where = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
                val name = view.resources.getResourceEntryName(view.id)
                if (view.width == 0 || view.height == 0) found += "$screen: $name is 0 px ($where)"
                else if (!scrolls && !display.contains(where)) found += "$screen: $name is off the screen ($where)"
            }
            if (view is ViewGroup && view !is RecyclerView)
                for (i in 0 until view.childCount) visit(view.getChildAt(i), scrolls || view is ScrollingView || view is android.widget.ScrollView)
            if (view is RecyclerView) for (i in 0 until view.childCount) visit(view.getChildAt(i), true)
        }
        visit(root, false)
        return found
    }

    private val found = mutableListOf<String>()

    private fun inspect(screen: String, root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        found += faults(screen, root)
    }

    /** A finger's tap at the middle of [view], given to its window as the phone gives it. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idle() // the view's click is posted
    }

    /** Touches the control of the compose screens that reads [text]. */
    private fun touch(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        val control = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst()
        if (compose.onAllNodes(hasText(text) and hasClickAction() and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty())
            control.performScrollTo() // a list's control is first scrolled into view, as a finger does
        control.assertIsDisplayed().performClick()
        compose.waitForIdle()
    }

    /** Types [text] into the compose screen's text field. */
    private fun type(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)
    }

    @Test
    fun riderReachesEachScreenByTouch() {
        val mobile = "9000000061"
        val scooters = "https://scooters-phone-1.firebaseio.example"
        com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository.dataStore = null // this test's app builds its own
        BackendServer.start()
        AppProviders.start()
        ScanScreens.onWifi()
        BackendServer.addUser("rider$mobile@example.com", mobile)
        for ((scooter, name) in listOf("s_61" to "Blue", "s_62" to "Red")) { // two scooters: scan to charge asks which
            BackendServer.linkScooter(mobile, scooter, scooters)
            FirebaseDatabase.getInstance(scooters).getReference("scooters/$scooter").setValue(mapOf("vin" to "ABC123456789P00${scooter.takeLast(2)}",
                "display_id" to scooter, "display_name" to name, "model" to "450X", "features" to mapOf("app_access" to 1, "app_navigation" to 1),
                "bike" to mapOf("batterySOC" to "80", "vehicleState" to "parked"), "lastSyncedTime" to System.currentTimeMillis()))
        }
        shadowOf(ApplicationProvider.getApplicationContext<AtherApp>()).grantPermissions( // not the camera: Robolectric has none to bind
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)

        // sign-in from the first screen: onboarding, the number, its OTP
        ActivityScenario.launch(MainActivity::class.java).use {
            touch("Get started")
            touch("Login")
            type(mobile)
            touch("Continue")
            ScanScreens.waitFor("the OTP") { BackendServer.sentOtp(mobile) != null }
            type(BackendServer.sentOtp(mobile))
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Charge")).fetchSemanticsNodes().isNotEmpty() }
        }
        // the app opened again on home, once for each way in
        fun reopened(walk: (MainActivity) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { it.onActivity(walk) }
        reopened(::issuesFromHome)
        reopened(::scanFromChargeTab)
        assertTrue(found.joinToString("\n"), found.isEmpty())
    }

    private fun issuesFromHome(main: MainActivity) {
        // home's have-an-issue entry: the issue list, then a kind of issue's questions
        touch("Need help?")
        val issues = Robolectric.buildActivity(HaveAnIssueActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val list = issues.requireViewById<RecyclerView>(com.obbetia.haveanissue.R.id.issuesRecyclerView)
        ScanScreens.waitFor("issues") { list.childCount > 0 }
        inspect("issues", issues.window.decorView)
        tap(list.getChildAt(0))
        ScanScreens.waitFor("questions") { issues.findViewById<RecyclerView>(com.obbetia.haveanissue.R.id.issueSubListRecyclerView)?.childCount ?: 0 > 0 }
        inspect("questions", issues.window.decorView)
    }

    private fun scanFromChargeTab(main: MainActivity) {
        // the Charge tab's scan to charge: the scanner, a charger's code, the socket and scooter sheets, the start screen
        touch("Charge")
        touch("Scan QR")
        ScanScreens.scan(shadowOf(main).nextStartedActivityForResult.intent) { scan, screen ->
            inspect("scanner", scan.window.decorView)
            (screen() as BarcodeInterface).getBarcodeData("loc-1001-pod1") // what the camera's analyzer hands over
            ScanScreens.waitFor("start screen") { screen() is StartChargingFragment }
            val start = screen() as StartChargingFragment
            fun sheet(type: Class<*>) = start.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
            ScanScreens.waitFor("socket sheet") { sheet(VehicleConnectSocketFragment::class.java) != null }
            sheet(VehicleConnectSocketFragment::class.java)!!.let { inspect("socket sheet", it.rootView); tap(it.requireViewById<View>(com.midetia.scancharge.R.id.btnNext)) }
            ScanScreens.waitFor("scooter sheet") { sheet(VehicleSelectionFragment::class.java) != null }
            val picker = sheet(VehicleSelectionFragment::class.java)!!
            val rows = picker.requireViewById<RecyclerView>(com.midetia.scancharge.R.id.recyclerViewChargersList)
            ScanScreens.waitFor("scooter rows") { rows.childCount > 0 }
            inspect("scooter sheet", picker.rootView)
            tap(rows.getChildAt(0))
            tap(picker.requireViewById<View>(com.midetia.scancharge.R.id.btnProceed))
            ScanScreens.waitFor("scooter sheet closed") { sheet(VehicleSelectionFragment::class.java) == null }
            inspect("start screen", start.requireView().rootView)
        }
    }
}
