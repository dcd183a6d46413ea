package com.midetia.scooternavigation.ui.search

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerModalBottomSheet
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.navigation.models.FlowType
import com.peldedex.AppHarness
import java.time.Duration
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Search screen (450 models: vendor map SDK): search, nearby Grid chargers, report a charger issue, send a place to the scooter. */
@RunWith(AndroidJUnit4::class)
class SearchViewModelTest {
    private val h = AppHarness()
    private val scooterDb = "https://search-s1.example"

    @After
    fun close() = h.close()

    private fun searchScreen(): SearchViewModel {
        val token = BackendServer.signIn("9876543210")
        h.updateSession {
            it.copy(userToken = token, selectedScooterId = "S1", scooterDbUrls = persistentMapOf("S1" to scooterDb),
                selectedScooter = Scooter(displayId = "S1", model = "shr", vin = "MA4SHR2AXRB012345"))
        }
        val vm = h.vm<SearchViewModel>("com.midetia.scooternavigation.ui.search.SearchViewModel")
        vm.setEvent(SearchContract.Event.OnUserLocationReceived(LatLng(12.9716, 77.6412) to 5f))
        h.waitUntil("chargers near you") { vm.viewState.value.chargersNearYou.size == 2 }
        return vm
    }

    @Test
    fun searchFindsPlacesAndNearbyChargers() {
        BackendServer.addPlace("Cubbon Park", "Kasturba Road, Bengaluru", 12.9763, 77.5929)
        BackendServer.addPlace("Lalbagh", "Mavalli, Bengaluru", 12.9507, 77.5848)
        val vm = searchScreen()
        assertEquals(listOf("loc-1002", "loc-1001"), vm.viewState.value.chargersNearYou.map { it.second.locationUUID })

        vm.setEvent(SearchContract.Event.OnSearchChange("cubbon"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the query is debounced
        h.waitUntil("search results") { vm.viewState.value.searchResults.isNotEmpty() }
        assertEquals(listOf("Cubbon Park"), vm.viewState.value.searchResults.map { it.title.ifBlank { it.name } })
    }

    @Test
    fun reportAChargerIssue() {
        val vm = searchScreen()
        h.waitUntil("issue list") { vm.viewState.value.chargerIssues.isNotEmpty() }
        vm.setEvent(SearchContract.Event.OnSeeDetailsClick(0, vm.viewState.value.chargersNearYou.first().second))
        vm.setEvent(SearchContract.Event.OnReportIssueClicked)
        assertEquals(TripPlannerModalBottomSheet.REPORT_CHARGER, vm.viewState.value.tripPlannerModalBottomSheet)

        val charger = vm.viewState.value.selectedCharger!!.second.locationUUID
        val issue = vm.viewState.value.chargerIssues.entries.first { it.value == "Socket damaged" }.key.toInt()
        vm.setEvent(SearchContract.Event.OnReportChargerSubmitClick(ReportIssueApiRequest("Socket is loose", "ATHER_APP", listOf(issue), charger)))
        h.waitUntil("reported") { vm.viewState.value.tripPlannerModalBottomSheet == TripPlannerModalBottomSheet.REPORT_CHARGER_SUCCESSFUL }
        assertEquals(listOf(charger to "Socket is loose"), BackendServer.chargerIssues().map { it["loc_uuid"] to it["comment"] })
    }

    @Test
    fun sendAPlaceToTheScooter() {
        val vm = searchScreen()
        val effects = h.effects<SearchContract.Effect>(vm)
        val park = Place(id = "cubbon", title = "Cubbon Park", addressLong = "Kasturba Road, Bengaluru", latLng = LatLng(12.9763, 77.5929))
        vm.setEvent(SearchContract.Event.SendToScooter(park, FlowType.DEFAULT))
        h.waitUntil("sent") { SearchContract.Effect.Navigation.SendToScooter in effects }

        val navigation = FirebaseDatabase.getInstance(scooterDb).getReference("scooters/S1/navigation").get().result
        assertEquals("Cubbon Park", navigation.child("destination/title").value)
        assertEquals(12.9763, navigation.child("destination/latitude").value)
        assertEquals(true, vm.viewState.value.isRoutePlaned)

        // a ride is now planned: another place replaces it only after the rider confirms
        val lalbagh = park.copy(id = "lalbagh", title = "Lalbagh", latLng = LatLng(12.9507, 77.5848))
        vm.setEvent(SearchContract.Event.SendToScooter(lalbagh, FlowType.DEFAULT))
        assertEquals(TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE, vm.viewState.value.tripPlannerModalBottomSheet)
        assertEquals("Cubbon Park", navigation.ref.get().result.child("destination/title").value)
        vm.setEvent(SearchContract.Event.OnPrimaryClick(TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE))
        h.waitUntil("replaced") { effects.count { it == SearchContract.Effect.Navigation.SendToScooter } == 2 }
        assertEquals("Lalbagh", navigation.ref.get().result.child("destination/title").value)
    }
}
