package com.obbetia.subscription

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.ui.SubscriptionContract
import com.obbetia.subscription.ui.SubscriptionViewModel
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The subscription screen shows the selected scooter's plans, already in its realtime database or as they arrive; its links open. */
@RunWith(AndroidJUnit4::class)
class SubscriptionTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun plansComeFromTheScooterDatabase() {
        val vin = "VIN0001"
        val dbUrl = "https://scooters-1.firebaseio.example"
        val scooter = Scooter(vin = vin, model = "450X", platform = "P", generation = "G3",
            features = Scooter.Features(appAccess = 1))
        app.updateSession {
                copy(selectedScooterId = vin, selectedScooter = scooter, scooterDbUrls = persistentMapOf(vin to dbUrl))
            }
        val screen: SubscriptionViewModel = app.vm(SubscriptionViewModel::class.java.name)
        val effects = app.effects<SubscriptionContract.Effect>(screen)
        FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin/subscription").setValue(
            mapOf("service" to mapOf("plan" to "Smart Service", "planDesc" to "Two free services", "status" to "active",
                "endAt" to 4_102_444_800_000L)))
        app.waitUntil("plans") { screen.viewState.value.subscriptions.isNotEmpty() }
        val card = screen.viewState.value.subscriptions.single()
        assertEquals(SubscriptionType.SERVICE, card.subscriptionType)
        assertEquals("Two free services", card.planDesc)

        screen.setEvent(SubscriptionContract.Event.Button.BenefitsButtonClicked(card.benefitsUrl, card.subscriptionType))
        app.waitUntil("benefits page") {
            effects.any { it is SubscriptionContract.Effect.Navigation.NavigateToPWA && it.url == card.benefitsUrl }
        }
    }

    @Test
    fun plansAlreadyInTheDatabaseShowWhenTheScreenOpens() {
        val vin = "VIN0002"
        val dbUrl = "https://scooters-2.firebaseio.example"
        app.updateSession {
                copy(selectedScooterId = vin, selectedScooter = Scooter(vin = vin, model = "450S", platform = "P",
                    generation = "G3", features = Scooter.Features(appAccess = 1)), scooterDbUrls = persistentMapOf(vin to dbUrl))
            }
        FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin/subscription").setValue(
            mapOf("connect" to mapOf("plan" to "Pro", "planDesc" to "Navigation and live tracking", "status" to "active",
                "endAt" to 4_102_444_800_000L)))
        val screen: SubscriptionViewModel = app.vm(SubscriptionViewModel::class.java.name)
        app.waitUntil("plans") { screen.viewState.value.subscriptions.isNotEmpty() }
        val card = screen.viewState.value.subscriptions.single()
        assertEquals(SubscriptionType.CONNECT, card.subscriptionType)
        assertEquals("Navigation and live tracking", card.planDesc)
    }

    @Test
    fun benefitsFollowTheScooterSelectedLater() {
        fun benefitsUrl(vin: String, model: String): String {
            val dbUrl = "https://scooters-$vin.firebaseio.example"
            app.updateSession {
                copy(selectedScooterId = vin, selectedScooter = Scooter(vin = vin, model = model, platform = "P",
                    generation = "G3", features = Scooter.Features(appAccess = 1)), scooterDbUrls = persistentMapOf(vin to dbUrl))
            }
            FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin/subscription").setValue(
                mapOf("connect" to mapOf("plan" to "Pro", "status" to "active", "endAt" to 4_102_444_800_000L)))
            val screen: SubscriptionViewModel = app.vm(SubscriptionViewModel::class.java.name, key = vin)
            app.waitUntil("plans of $vin") { screen.viewState.value.subscriptions.isNotEmpty() }
            return screen.viewState.value.subscriptions.single().benefitsUrl
        }
        assertTrue(benefitsUrl("VIN0003", "450X").endsWith("genPlatformModel=G3P450X"))
        val other = benefitsUrl("VIN0004", "450S")
        assertTrue(other, other.contains("/VIN0004/") && other.endsWith("genPlatformModel=G3P450S"))
    }
}
