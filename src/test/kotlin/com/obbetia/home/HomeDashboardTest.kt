package com.obbetia.home

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContract
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContractResult
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.HomeContract.Effect.Navigation
import com.obbetia.home.ui.home.HomeViewModel
import com.obbetia.home.model.WidgetXState
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** Home: the dashboard of the selected scooter, read from the rider's and the scooters' realtime databases. */
@RunWith(AndroidJUnit4::class)
class HomeDashboardTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    private val userDb = "https://user-101-rtdb.firebaseio.example"
    private val scooters = FirebaseDatabase.getInstance("https://scooters-home-1.firebaseio.example").getReference("scooters")
    private val vin1 = "ABC123456789I0001"
    private val vin2 = "ABC123456789I0002"

    private fun scooter(vin: String, name: String, soc: String) = mapOf("vin" to vin, "display_id" to vin,
        "display_name" to name, "model" to "450X", "platform" to "P", "generation" to "G3", "colour" to "grey",
        "colour_sku" to "GRY", "features" to mapOf("app_access" to 1, "app_expired_banner" to 0, "app_navigation" to 1,
            "ather_stack_ping_my_scooter" to 1), "bike" to mapOf("batterySOC" to soc, "vehicleState" to "parked"), "lastSyncedTime" to System.currentTimeMillis())

    /**
     * A rider (id 101, the stand-in's first user after reset) with two scooters, signed in by number (verified) or by
     * e-mail; home loaded.
     */
    private fun home(contactVerified: Boolean = true): HomeViewModel {
        val db = scooters.toString().removeSuffix("/scooters")
        BackendServer.addUser("asha@example.com", "9000000052")
        BackendServer.linkScooter("9000000052", vin1, db)
        BackendServer.linkScooter("9000000052", vin2, db)
        val token = BackendServer.signIn(if (contactVerified) "9000000052" else "asha@example.com")
        scooters.child(vin1).setValue(scooter(vin1, "Blue", "80"))
        scooters.child(vin2).setValue(scooter(vin2, "Red", "40"))
        app.updateSession { copy(userToken = token, userId = "101", userDbUrl = userDb, isScooterSharedReloaded = true,
            scooterDbUrls = persistentMapOf(vin1 to db, vin2 to db)) }
        val home: HomeViewModel = app.vm(HomeViewModel::class.java.name)
        home.setEvent(HomeContract.Event.OnScreenLoaded)
        app.waitUntil("dashboard") { home.viewState.value.scooter?.displayId == vin1 }
        return home
    }

    @Test
    fun dashboardFollowsTheSelectedScooter() {
        val home = home()
        scooters.child("$vin1/bike/batterySOC").setValue("75")
        app.waitUntil("live battery") { home.viewState.value.scooter?.bike?.batterySOC == "75" }

        // choosing among several scooters: the list offers both; the chosen one is then followed live
        app.waitUntil("both scooters listed") { home.viewState.value.scooterList.size == 2 }
        home.setEvent(HomeContract.Event.ScooterCardClicked(home.viewState.value.scooterList.first { it.displayId == vin2 }))
        app.waitUntil("second scooter") { home.viewState.value.scooter?.displayId == vin2 }
        scooters.child("$vin2/bike/batterySOC").setValue("35")
        app.waitUntil("second scooter live") { home.viewState.value.scooter?.bike?.batterySOC == "35" }
        assertEquals(vin2, app.session.userSession.selectedScooterId)
    }

    @Test
    fun thePhonesPushTokenIsStoredForTheRider() {
        home()
        app.updateSession { copy(fcmToken = "fcm-phone-1") }
        val tokens = FirebaseDatabase.getInstance(userDb).getReference("users/101/tokens")
        app.waitUntil("the token stored") { tokens.get().result.value.toString() == "[fcm-phone-1]" }
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun lowBatteryWidgetClearsOnceAChargingPredictionScooterIsCharged() {
        val home = home()
        scooters.child("$vin1/features/charging_prediction").setValue(true)
        scooters.child("$vin1/bike/batterySOC").setValue("10")
        // the home takes a scooter update after 500 ms without another, on the main looper's clock
        app.waitUntil("low battery") { settle(); home.viewState.value.widgetXState == WidgetXState.LOW_BATTERY }
        scooters.child("$vin1/bike/batterySOC").setValue("80")
        app.waitUntil("healthy battery") { settle(); home.viewState.value.widgetXState != WidgetXState.LOW_BATTERY }
    }

    @Test
    fun pingMyScooterAndItsFailure() {
        val home = home()
        home.setEvent(HomeContract.Event.PingMyScooterClicked)
        val pms = scooters.child("$vin1/ping_my_scooter/state")
        app.waitUntil("ping requested") { pms.get().result.value.toString() == "1" }
        // the scooter answers that it is pinging: the app shows it
        scooters.child("$vin1/ping_my_scooter").setValue(mapOf("state" to 2, "timestamp" to System.currentTimeMillis()))
        app.waitUntil("pinging") { home.viewState.value.pmsState.state == HomeContract.PMSState.PINGING_STATE.state }
        // the scooter reports that it could not ping: the error sheet, and the request is cleared back to idle
        scooters.child("$vin1/ping_my_scooter").setValue(mapOf("state" to 3, "timestamp" to System.currentTimeMillis()))
        app.waitUntil("error sheet") { home.viewState.value.bottomSheetIdentifier == SheetIdentifier.PMS_ERROR }
        assertEquals("0", pms.get().result.value.toString())
    }

    @Test
    fun haveAnIssueEntryOpensTheIssueFlowAndTakesItsChoice() {
        // the home screen's launcher: HaveAnIssueContract registered with the activity's result registry, launched with null
        val chosen = mutableListOf<HaveAnIssueContractResult?>()
        app.activity.activityResultRegistry.register("have_an_issue", HaveAnIssueContract()) { chosen += it }.launch(null)
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(HaveAnIssueActivity::class.java.name, asked.intent.component?.className)
        // the issue flow, opened by that intent, ends with the rider reporting a question it did not solve
        val flow = Robolectric.buildActivity(HaveAnIssueActivity::class.java, asked.intent).get()
        flow.navigateToTicketScreen(Intent().putExtra("selfServUserData", SelfServeUserData(112, "Charging stops midway", 1, "Charging")))
        shadowOf(app.activity).receiveResult(asked.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        assertEquals(listOf(HaveAnIssueContractResult.OnReportIssue(SelfServeUserDetails(issueId = 112, issueName = "Charging stops midway",
            categoryId = 1, categoryName = "Charging", subCategoryId = -1, subCategoryName = "", subSubCategoryName = ""))), chosen)
    }

    @Test
    fun promptsAndHandOffs() {
        val home = home(contactVerified = false)
        val effects = app.effects<HomeContract.Effect>(home)
        // verify number: the unverified number is offered; "yes" sends an OTP to it, "no" opens the update screen
        app.waitUntil("verify sheet") { home.viewState.value.showBottomSheet && home.viewState.value.number == "9000000052" }
        home.setEvent(HomeContract.Event.VerifyNumber.OnYesCorrectClicked)
        app.waitUntil("OTP screen") { effects.any { it is Navigation.OTPScreen } }
        assertTrue(BackendServer.sentOtp("9000000052") != null)
        home.setEvent(HomeContract.Event.VerifyNumber.OnNoUpdateClicked)
        app.waitUntil("update number") { effects.any { it == Navigation.AddOrUpdateScreen(ScreenType.UPDATE) } }

        // notification-permission and battery prompts
        home.setEvent(HomeContract.Event.SetNotificationPermission(true))
        app.waitUntil("notifications on") { home.viewState.value.hasNotificationPermission }
        home.setEvent(HomeContract.Event.RequestUnrestrictedBatteryUsage)
        app.waitUntil("battery request") { !home.viewState.value.showUnrestrictedBatteryUsageDialog }
        val asked = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
        assertEquals("package:" + app.activity.packageName, asked.dataString)

        // map card hand-offs (no trip planned): map -> map search, search, home chip without a home place -> add it
        home.setEvent(HomeContract.Event.AtherMapClick)
        home.setEvent(HomeContract.Event.SearchClick)
        home.setEvent(HomeContract.Event.HomeChipClick)
        app.waitUntil("map hand-offs") {
            effects.any { it is Navigation.MapSearch && !it.showSearch } &&
                effects.any { it is Navigation.MapSearch && it.showSearch } && Navigation.AddHomeOrWork in effects
        }

        // ride-stats card hand-offs
        home.setEvent(HomeContract.Event.MonthlyHighlightsClick)
        home.setEvent(HomeContract.Event.ViewAllHighlightsClick(isPreviousRide = true, recentRideId = 7L))
        // halo: a helmet found offers its onboarding sheet; the widget of a connected helmet opens the halo screen
        home.setEvent(HomeContract.Event.ShowHaloOnboardingBottomSheet(HaloData(connectionStatus = HaloState.CONNECTED)))
        home.setEvent(HomeContract.Event.OnHaloWidgetClicked)
        app.waitUntil("ride stats and halo hand-offs") {
            Navigation.MonthlyHighlights in effects && Navigation.ViewAllHighlights(true, 7L) in effects &&
                Navigation.NavigateToHaloScreen in effects && home.viewState.value.showHaloOnboardingBottomSheet
        }
    }
}
