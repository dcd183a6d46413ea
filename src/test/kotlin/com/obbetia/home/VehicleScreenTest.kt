package com.obbetia.home

import androidx.lifecycle.ViewModelProvider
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
import java.time.Year
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** The vehicle screen's cards from the scooter's database; all about the scooter -> each scooter's warranty cards -> FAQ. */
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

    /** The warranty screen of the scooter selected now (each opening of the screen is its own ViewModel). */
    private fun warranty(vin: String): WarrantyViewModel {
        app.updateSession { copy(selectedScooterId = vin, selectedScooter = Scooter(vin = vin, model = "450X")) }
        val screen = ViewModelProvider(app.activity)[vin, WarrantyViewModel::class.java]
        app.waitUntil("warranty cards of $vin") { screen.viewState.value.warrantyDetailsList.isNotEmpty() }
        return screen
    }

    @Test
    fun allAboutScooterLeadsToWarrantyAndFaq() {
        signIn()
        val soldLongAgo = "MD9VEHICLE0005678"
        BackendServer.linkScooter("9000000021", vin, dbUrl) // sold today
        BackendServer.linkScooter("9000000021", soldLongAgo, dbUrl, System.currentTimeMillis() - 4 * 366 * 86_400_000L)
        val about: AllAboutScooterViewModel = app.vm(AllAboutScooterViewModel::class.java.name)
        val aboutEffects = app.effects<AllAboutScooterContract.Effect>(about)
        about.setEvent(AllAboutScooterContract.Event.WarrantyClick)
        app.waitUntil("warranty") { aboutEffects.contains(AllAboutScooterContract.Effect.Navigation.WarrantyClicked) }

        // each scooter's cover runs from its own invoice date: 3 years for the vehicle, 5 for the battery
        val screen = warranty(vin)
        val cards = screen.viewState.value.warrantyDetailsList
        assertEquals(listOf(WarrantyType.VEHICLE to "active", WarrantyType.BATTERY to "active", WarrantyType.CHARGER to ""),
            cards.map { it.type to it.status })
        assertTrue(cards.first().warrantyDescription!!.endsWith("${Year.now().value + 3} or 30,000 km, whichever comes earlier"))
        assertEquals(listOf("expired", "active", ""), warranty(soldLongAgo).viewState.value.warrantyDetailsList.map { it.status })
        // a VIN that is not the rider's: no vehicle or battery cover
        assertEquals(listOf(WarrantyType.CHARGER), warranty("MD9VEHICLE0009999").viewState.value.warrantyDetailsList.map { it.type })

        val warrantyEffects = app.effects<WarrantyContract.Effect>(screen)
        screen.setEvent(WarrantyContract.Event.FAQClicked)
        app.waitUntil("faq") { warrantyEffects.contains(WarrantyContract.Effect.Navigation.FAQClicked) }
        val faq: FAQViewModel = app.vm(FAQViewModel::class.java.name)
        app.waitUntil("faq data") { faq.viewState.value.faqData.isNotEmpty() }
        assertEquals("Is the home charger covered?", faq.viewState.value.faqData["Charger warranty"]?.single()?.question)
    }
}
