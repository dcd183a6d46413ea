package com.obbetia.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Event
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackViewModel
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Live location sharing: an emergency contact is added (picked number split into code and number), then updated. */
@RunWith(AndroidJUnit4::class)
class LiveLocationTrackTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun emergencyContactIsAddedThenUpdated() {
        val vin = "VIN0002"
        val dbUrl = "https://scooters-2.firebaseio.example"
        app.updateSession {
            copy(selectedScooterId = vin, selectedScooter = Scooter(vin = vin), scooterDbUrls = persistentMapOf(vin to dbUrl))
        }
        val screen: LiveLocationTrackViewModel = app.vm(LiveLocationTrackViewModel::class.java.name)
        val state = { screen.viewState.value }
        app.waitUntil("no contact yet") { !state().isLoading && state().showAddEmergencyContact }

        screen.setEvent(Event.AddEmergencyContact(isAdd = true))
        screen.setEvent(Event.SetContactDetails("Asha", "+44 98765-43210"))
        app.waitUntil("picked contact split") { state().addedCountryCode == "+44" }
        assertEquals("9876543210", state().addedMobileNumber)
        assertTrue(state().isSaveEnabled)
        screen.setEvent(Event.SaveEmergencyContacts("Asha", "+44", "98765"))
        app.waitUntil("short number refused") { state().errorMessage.isNotEmpty() }

        screen.setEvent(Event.SaveEmergencyContacts("Asha", "+44", "9876543210"))
        app.waitUntil("contact shown") { !state().showAddEmergencyContact && state().emergencyContactName == "Asha" }
        assertEquals(BottomSheetType.SHOW_CONTACT_RESULT, state().bottomSheetType)

        screen.setEvent(Event.SaveEmergencyContacts("Ravi", "+91", "9123456780"))
        val contacts = FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin/live_location_sharing/emergency_contacts")
        app.waitUntil("contact replaced") { runBlocking { contacts.get().await() }.child("0/name").value == "Ravi" }
        assertEquals("9123456780", runBlocking { contacts.get().await() }.child("0/number").value)
    }
}
