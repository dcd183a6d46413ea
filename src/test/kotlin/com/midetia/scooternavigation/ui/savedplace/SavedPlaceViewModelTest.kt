package com.midetia.scooternavigation.ui.savedplace

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.SavedPlaceUtil
import com.obbetia.navigation.models.LocationType
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Saved places: the scooter's favourites are listed; one tapped becomes the trip planner's stop; one deleted is gone. */
@RunWith(AndroidJUnit4::class)
class SavedPlaceViewModelTest {
    private val h = AppHarness()
    private val scooterDb = "https://saved-places-s1.example"

    @After
    fun close() = h.close()

    @Test
    fun listRouteToAndDeleteASavedPlace() {
        val gym = LatLng(12.9784, 77.6408)
        val key = SavedPlaceUtil.getFavoriteKey(gym)
        val favourites = FirebaseDatabase.getInstance(scooterDb).getReference("scooters/S1/favorites")
        favourites.child(key).setValue(Scooter.FavoriteOrRecent(address = "100 Feet Road, Indiranagar", title = "Gym",
            placeId = key, addressTitle = "Cult", lat = gym.latitude, lng = gym.longitude, timeStamp = 1L, type = "favourite"))
        h.updateSession {
            it.copy(selectedScooterId = "S1", scooterDbUrls = persistentMapOf("S1" to scooterDb),
                selectedScooter = Scooter(displayId = "S1", features = Scooter.Features(appNavigation = 1)))
        }
        val vm = h.vm<BaseViewModel<SavedPlaceContract.State, SavedPlaceContract.Event, SavedPlaceContract.Effect>>(
            "com.midetia.scooternavigation.ui.savedplace.SavedPlaceViewModel")
        val effects = h.effects<SavedPlaceContract.Effect>(vm)

        h.waitUntil("favourites listed") { vm.viewState.value.savedPlaceList.isNotEmpty() }
        val place = vm.viewState.value.savedPlaceList.single()
        assertEquals("Gym" to gym, place.title to place.latLng)

        vm.setEvent(SavedPlaceContract.Event.SavedPlaceClick(place))
        h.waitUntil("route") { effects.any { it is SavedPlaceContract.Effect.Navigation.NavigateToRoute } }
        assertEquals(listOf("Cult" to gym), h.session.userSession.tripLocations["S1"]!!.map { it.name to it.latLng })

        vm.setEvent(SavedPlaceContract.Event.OnDeleteClick(SavedPlaceType.FAVOURITES, place))
        vm.setEvent(SavedPlaceContract.Event.DeleteSavedPlace)
        h.waitUntil("deleted") { vm.viewState.value.savedPlaceList.isEmpty() && !vm.viewState.value.showDeleteBottomSheet }
        assertTrue(!favourites.get().result.hasChild(key))
    }
}
