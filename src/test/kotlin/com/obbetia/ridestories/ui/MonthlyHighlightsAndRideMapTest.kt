package com.obbetia.ridestories.ui

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.maps.android.PolyUtil
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightViewModel
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.ui.rideDetails.RideDetailsViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Ride stories: all highlights show the lifetime longest ride; the month's highlights show the month's longest ride with its route image, and a ride's details
 * carry the ride's path for its map, from the scooter's recorded rides.
 */
@RunWith(AndroidJUnit4::class)
class MonthlyHighlightsAndRideMapTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(50) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun monthlyHighlightsAndARidesMap() {
        val token = BackendServer.signIn("9876543211")
        h.updateSession { copy(userToken = token, userId = "43", selectedScooterId = "S_4502",
            selectedScooter = Scooter(vin = "MD9A1BA35P1234502", displayId = "S_4502", model = "450X")) }
        val configs: AtherConfigManager = h.injected(h.activity.remoteConfig) // the app's start loads its configuration
        until("configuration") { configs.countryCodesList.isNotEmpty() }

        val monthly: MonthlyHighlightViewModel = h.vm("com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightViewModel")
        until("monthly highlights") { monthly.viewState.value.monthlyHighlights != null }
        val longest = monthly.viewState.value.monthlyHighlights!!.monthlyMetricsDistance!!
        assertEquals("12", longest.distanceInKm)
        assertEquals(20, monthly.viewState.value.monthlyHighlights!!.communityDistanceMetrics!!.distanceValueKm!!.toInt())
        assertTrue(monthly.viewState.value.polylineUrl!!.contains("enc:${longest.rideMetrics!!.rideCrumbs}"))

        val all: AllHighlightsViewModel = h.vm("com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel")
        until("all highlights") { !all.viewState.value.lifetimeHighlights.isNullOrEmpty() }
        assertEquals(12_400.0, all.viewState.value.lifetimeHighlights!!.single { it.name == "Longest Ride" }.value, 0.1)

        val previous: PreviousRidesViewModel = h.vm("com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel")
        until("rides listed") { !previous.viewState.value.rideStatData.isNullOrEmpty() }
        val ride = previous.viewState.value.rideStatData!!.flatMap { it.second }.first()
        val details = h.vm<RideDetailsViewModel, RideDetailsViewModel.Factory>("ride details") { it.create(ride.rideId!!) }
        until("ride path") { details.viewState.value.polylineDetails != null }
        val path = PolyUtil.decode(details.viewState.value.polylineDetails!!.polyline)
        assertEquals(12.9716, path.first().latitude, 1e-4)
        assertEquals(77.6245, path.last().longitude, 1e-4)
    }
}
