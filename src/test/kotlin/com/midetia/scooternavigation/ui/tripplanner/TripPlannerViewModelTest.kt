package com.midetia.scooternavigation.ui.tripplanner

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.maps.models.AtherMarkerOptions
import com.peldedex.AppHarness
import java.time.Duration
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Trip planner: the stop stored for the scooter is planned on open; a nearby Grid charger added as the first stop is
 * planned again; a charger picked on the map gets its own route; the planned trip is sent to the scooter. */
@RunWith(AndroidJUnit4::class)
class TripPlannerViewModelTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private val scooterDb = "https://trip-planner-s1.example"

    /** The trip planner opened on a trip to the office stored for the scooter. */
    private fun plannerOnTheOfficeTrip(): TripPlannerViewModel {
        val token = BackendServer.signIn("9876543210")
        val office = TripLocation(name = "Office", address = "Koramangala, Bengaluru", latLng = LatLng(12.9352, 77.6245))
        h.updateSession {
            it.copy(userToken = token, selectedScooterId = "S1", userLocation = LatLng(12.9716, 77.6412),
                selectedScooter = Scooter(displayId = "S1", model = "shr", vin = "MA4SHR2AXRB012345", bike = Scooter.Bike(batterySOC = "80")),
                tripLocations = persistentMapOf("S1" to listOf(office)), scooterDbUrls = persistentMapOf("S1" to scooterDb))
        }
        val vm = h.vm<TripPlannerViewModel>("com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel")
        h.waitUntil("trip to the office") { vm.viewState.value.tripData.isNotEmpty() && !vm.viewState.value.isLoading }
        return vm
    }

    @Test
    fun planARouteWithAChargerStop() {
        val vm = plannerOnTheOfficeTrip()
        assertEquals(listOf("Office"), vm.viewState.value.multiStopItems.map { it.name })
        assertEquals(1, vm.viewState.value.tripData.first().routeInfo.first().legs.size)

        h.waitUntil("chargers near the scooter") { vm.viewState.value.chargersList.size == 2 }
        val charger = vm.viewState.value.chargersList.first { it.second.locationUUID == "loc-1002" }
        vm.setEvent(TripPlannerContract.Event.AddChargerToRoute(0, charger))
        vm.setEvent(TripPlannerContract.Event.MultiStopItemMoved(fromIndex = 1, toIndex = 0))
        vm.setEvent(TripPlannerContract.Event.DoneButtonClick)
        h.waitUntil("trip via the charger") { vm.viewState.value.tripData.firstOrNull()?.routeInfo?.first()?.legs?.size == 2 && !vm.viewState.value.isLoading }

        assertEquals(listOf("Grid Point - Indiranagar" to true, "Office" to false),
            vm.viewState.value.multiStopItems.map { it.name to it.isCharger })
        h.waitUntil("stops kept for the scooter") { h.session.userSession.tripLocations["S1"]?.size == 2 }
        assertEquals(listOf(true, false), h.session.userSession.tripLocations["S1"]!!.map { it.isCharger })
    }

    @Test
    fun eachChargerPickedOnTheMapGetsItsOwnRoute() {
        val vm = plannerOnTheOfficeTrip()
        h.waitUntil("chargers near the scooter") { vm.viewState.value.chargersList.size == 2 }
        for (uuid in listOf("loc-1002", "loc-1001")) { // the second is picked while the first shows its route
            val charger = vm.viewState.value.chargersList.first { it.second.locationUUID == uuid }.second
            vm.setEvent(TripPlannerContract.Event.MarkerSelect(AtherMarkerOptions(LatLng(charger.latitude, charger.longitude), isSelected = true, id = uuid)))
            h.waitUntil("route to $uuid") { vm.viewState.value.selectedCharger?.let { it.second.locationUUID == uuid && it.first.routes.isNotEmpty() } == true }
        }
    }

    @Test
    fun sendThePlannedTripToTheScooter() {
        val vm = plannerOnTheOfficeTrip()
        val effects = h.effects<TripPlannerContract.Effect>(vm)
        vm.setEvent(TripPlannerContract.Event.SendToScooter(vm.viewState.value.tripData.first()))
        h.waitUntil("sent") { // the write's result is handled after a 100 ms delay on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            TripPlannerContract.Effect.Navigation.Home in effects
        }

        val navigation = FirebaseDatabase.getInstance(scooterDb).getReference("scooters/S1/navigation").get().result
        assertEquals(listOf("Office"), navigation.child("tripPlan").children.map { it.child("title").value })
        assertEquals(12.9352, navigation.child("destination/latitude").value)
        assertEquals(true, vm.viewState.value.hasRoutePlanned)
    }
}
