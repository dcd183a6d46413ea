package com.obbetia.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.account.ui.editProfile.EditProfileContract.Effect
import com.obbetia.account.ui.editProfile.EditProfileContract.Event
import com.obbetia.account.ui.editProfile.EditProfileViewModel
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.peldedex.AppHarness
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Edit profile: home and work come from the user's database; a new home goes on to be saved; work is deleted. */
@RunWith(AndroidJUnit4::class)
class EditHomeWorkTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun homeAndWorkAreShownAddedAndDeleted() {
        val dbUrl = "https://user-41-rtdb.firebaseio.example"
        val locations = FirebaseDatabase.getInstance(dbUrl).getReference("users/41/locations")
        locations.setValue(mapOf(
            "home" to mapOf("description" to "12 Lake Road", "geometry" to mapOf("lat" to 12.9, "lng" to 77.6)),
            "work" to mapOf("description" to "Tech Park", "geometry" to mapOf("lat" to 12.95, "lng" to 77.7))))
        app.updateSession { copy(userId = "41", userDbUrl = dbUrl, email = "rider@example.com") }

        val screen: EditProfileViewModel = app.vm(EditProfileViewModel::class.java.name)
        val effects = app.effects<Effect>(screen)
        app.waitUntil("home and work") { screen.viewState.value.workAddress.description == "Tech Park" }
        assertEquals("12 Lake Road", screen.viewState.value.homeAddress.description)
        assertEquals("rider@example.com", screen.viewState.value.email)

        val newHome = Place(id = "p1", name = "New Home", latLng = LatLng(12.97, 77.59))
        screen.setEvent(Event.AddAddressClicked(Place(), AddressType.HOME))
        screen.setEvent(Event.LocationSelected(newHome))
        app.waitUntil("save place screen") { effects.any { it is Effect.Navigation.NavigateToSavePlace } }
        val next = effects.filterIsInstance<Effect.Navigation.NavigateToSavePlace>().single()
        assertEquals(SavedPlaceType.HOME to SavedPlaceActionType.ADD, next.savePlaceType to next.savedPlaceAction)
        assertEquals(newHome, app.session.userSession.placeToSave?.second)

        screen.setEvent(Event.RemoveAddressClicked(AddressType.WORK))
        app.waitUntil("work removed") { screen.viewState.value.workAddress.description.isEmpty() }
        val stored = runBlocking { locations.get().await() }
        assertEquals(false, stored.hasChild("work"))
        assertEquals("12 Lake Road", stored.child("home/description").value)
    }
}
