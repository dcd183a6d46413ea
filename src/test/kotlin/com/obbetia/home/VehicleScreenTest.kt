package com.obbetia.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterContract
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterViewModel
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenViewModel
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleServiceStatus
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyViewModel
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQViewModel
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyType
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** The vehicle screen's cards from the scooter's database; all about the scooter -> warranty cards -> FAQ. */
@RunWith(AndroidJUnit4::class)
class VehicleScreenTest {
    private val app = AppHarness()
    private val vin = "MD9VEHICLE0001234"
    private val dbUrl = "https://scooters-3.firebaseio.example"

    @After
    fun tearDown() = app.close()

    private fun signIn() {
        val token = BackendServer.signIn("9000000021")
        val scooter = Scooter(vin = vin, registration = "KA01AB1234", model = "450X",
            features = Scooter.Features(appAccess = 1, atherStackLiveLocation = 1))
        app.updateSession {
            copy(userToken = token, selectedScooterId = vin, selectedScooter = scooter, scooterDbUrls = persistentMapOf(vin to dbUrl))
        }
    }

    @Test
    fun vehicleCardsFollowTheScooterDatabase() {
        signIn()
        val screen: VehicleScreenViewModel = app.vm(VehicleScreenViewModel::class.java.name)
        val effects = app.effects<VehicleScreenContract.Effect>(screen)
        val state = { screen.viewState.value }
        screen.setEvent(VehicleScreenContract.Event.OnScreenLoad)
        app.waitUntil("scooter card") { state().scooterNumber == "KA01AB1234" }
        assertTrue(state().showLiveLocationTracking && state().showNewTagForLiveLocation)

        val scooterRef = FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin")
        scooterRef.child("vehicle_service").setValue(mapOf("subStatus" to "Service ongoing", "lastServicedDone" to "12 Oct"))
        scooterRef.child("subscription").setValue(mapOf(
            "service" to mapOf("plan" to "Smart Service", "status" to "active"),
            "connect" to mapOf("plan" to "Connect Pro", "status" to "expired")))
        app.waitUntil("service card") { state().vehicleServiceStatus == VehicleServiceStatus.ONGOING }
        assertEquals("12 Oct", state().lastServiceDate)
        app.waitUntil("subscriptions") { state().totalSubscriptionCount == 2 }
        assertEquals(1, state().activeSubscriptionCount)

        screen.setEvent(VehicleScreenContract.Event.OnOptimisedChargingSwitchClick)
        screen.setEvent(VehicleScreenContract.Event.OnLiveLocationTrackClick)
        app.waitUntil("live location") { effects.contains(VehicleScreenContract.Effect.Navigation.LiveLocationTrackingScreen) }
        assertTrue(state().optimiseChargingSwitchState && !state().showNewTagForLiveLocation)
    }

    @Test
    fun allAboutScooterLeadsToWarrantyAndFaq() {
        signIn()
        val about: AllAboutScooterViewModel = app.vm(AllAboutScooterViewModel::class.java.name)
        val aboutEffects = app.effects<AllAboutScooterContract.Effect>(about)
        about.setEvent(AllAboutScooterContract.Event.WarrantyClick)
        app.waitUntil("warranty") { aboutEffects.contains(AllAboutScooterContract.Effect.Navigation.WarrantyClicked) }

        val warranty: WarrantyViewModel = app.vm(WarrantyViewModel::class.java.name)
        val warrantyEffects = app.effects<WarrantyContract.Effect>(warranty)
        app.waitUntil("warranty cards") { warranty.viewState.value.warrantyDetailsList.isNotEmpty() }
        val cards = warranty.viewState.value.warrantyDetailsList
        assertEquals(listOf(WarrantyType.VEHICLE, WarrantyType.BATTERY, WarrantyType.CHARGER), cards.map { it.type })
        assertEquals(1200L, cards.first().latestOdoReading)
        warranty.setEvent(WarrantyContract.Event.FAQClicked)
        app.waitUntil("faq") { warrantyEffects.contains(WarrantyContract.Effect.Navigation.FAQClicked) }

        val faq: FAQViewModel = app.vm(FAQViewModel::class.java.name)
        app.waitUntil("faq data") { faq.viewState.value.faqData.isNotEmpty() }
        assertEquals("Is the home charger covered?", faq.viewState.value.faqData["Charger warranty"]?.single()?.question)
    }
}
