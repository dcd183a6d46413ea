package com.midetia.scooternavigation.ui.savedplace

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.SavedPlaceUtil
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Add a saved place: the picked place is saved under the typed title to the scooter's favourites; editing renames it. */
@RunWith(AndroidJUnit4::class)
class AddPlaceViewModelTest {
    private val h = AppHarness()
    private val scooterDb = "https://add-place-s1.example"

    @After
    fun close() = h.close()

    @Test
    fun aPickedPlaceIsSavedAndRenamed() {
        val at = LatLng(12.9352, 77.6245)
        val key = SavedPlaceUtil.getFavoriteKey(at)
        val office = Place(id = key, title = "WeWork", shortName = "WeWork", addressLong = "Koramangala", latLng = at)
        fun pick() = h.updateSession {
            it.copy(selectedScooterId = "S1", selectedScooter = Scooter(displayId = "S1"), placeToSave = key to office,
                scooterDbUrls = persistentMapOf("S1" to scooterDb))
        }
        val favourites = FirebaseDatabase.getInstance(scooterDb).getReference("scooters/S1/favorites")
        pick()
        val vm = h.vm<AddPlaceViewModel>("com.midetia.scooternavigation.ui.savedplace.AddPlaceViewModel")
        val effects = h.effects<AddPlaceContract.Effect>(vm)

        vm.setEvent(AddPlaceContract.Event.UpdatedSavePlaceData(SavedPlaceType.FAVOURITES, SavedPlaceActionType.ADD, ""))
        assertEquals("WeWork", vm.viewState.value.savedPlaceTitle) // the title starts from the place's short name
        vm.setEvent(AddPlaceContract.Event.OnTitleTextChange("Office"))
        vm.setEvent(AddPlaceContract.Event.OnSaveBtnClick)
        h.waitUntil("saved") { effects.count { it == AddPlaceContract.Effect.Navigation.OnSaveCompleted } == 1 }
        assertEquals("Office", favourites.get().result.child("$key/title").value)
        h.waitUntil("picked place cleared") { h.session.userSession.placeToSave == null }

        pick() // edit: the saved place is opened again
        vm.setEvent(AddPlaceContract.Event.UpdatedSavePlaceData(SavedPlaceType.FAVOURITES, SavedPlaceActionType.EDIT, key))
        vm.setEvent(AddPlaceContract.Event.OnTitleTextChange("Work desk"))
        vm.setEvent(AddPlaceContract.Event.OnSaveBtnClick)
        h.waitUntil("renamed") { effects.count { it == AddPlaceContract.Effect.Navigation.OnSaveCompleted } == 2 }
        assertEquals(listOf(key to "Work desk"), favourites.get().result.children.map { it.key to it.child("title").value })
    }
}
