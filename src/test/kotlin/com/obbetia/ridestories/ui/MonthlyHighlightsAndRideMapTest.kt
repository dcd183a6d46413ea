package com.obbetia.ridestories.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.maps.android.PolyUtil
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightViewModel
import com.peldedex.AppHarness
import java.time.YearMonth
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * Ride stories' month: "your month so far" (each day's distance, the days ridden, the month's figures) and the monthly
 * story (the month's longest ride against last month's, with its route image) count this calendar month's rides only.
 */
@RunWith(AndroidJUnit4::class)
class MonthlyHighlightsAndRideMapTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    private fun select(id: String) = app.updateSession {
        copy(selectedScooterId = id, selectedScooter = Scooter(vin = "MD9A1BA35P12$id", displayId = id, model = "450X"))
    }

    @Test
    fun thisMonthsFiguresCountThisMonthsRides() {
        app.updateSession { copy(userToken = BackendServer.signIn("9876543211")) }
        val month = YearMonth.now()
        fun at(m: YearMonth, day: Int) = m.atDay(day).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val path = arrayOf(doubleArrayOf(12.9716, 77.5946, 0.0), doubleArrayOf(12.9534, 77.6096, 35.0), doubleArrayOf(12.9352, 77.6245, 0.0))
        BackendServer.addRide("4502", at(month.minusMonths(1), 20), at(month.minusMonths(1), 20) + 3_600_000, path, 900.0, mapOf("ride" to 30_000.0))
        BackendServer.addRide("4502", at(month, 1), at(month, 1) + 1_800_000, path, 300.0, mapOf("eco" to 10_400.0, "warp" to 2_000.0))
        BackendServer.addRide("4502", at(month, 2), at(month, 2) + 1_800_000, path, 200.0, mapOf("eco" to 8_150.0))
        BackendServer.addRide("4503", at(month, 1), at(month, 1) + 900_000, path, 100.0, mapOf("eco" to 5_000.0)) // another rider's

        select("S_4502")
        val all: AllHighlightsViewModel = app.vm(AllHighlightsViewModel::class.java.name)
        app.waitUntil("month so far") { all.viewState.value.monthlyDistanceMap != null }
        val state = all.viewState.value
        assertEquals("21 km" to 2, state.totalDistanceInKm to state.totalNoOfDays)
        assertEquals(month.lengthOfMonth(), state.monthlyDistanceMap!!.size)
        assertEquals(listOf(12_400.0, 8_150.0, 0.0), state.monthlyDistanceMap!!.take(3).map { it.second.distanceInMeter })
        assertEquals(2.0, state.monthlyHighlights!!.single { it.metric == "Rides" }.value, 0.0)
        assertEquals(1.0, state.monthlyHighlights!!.single { it.metric == "Hours ridden" }.value, 1e-6)
        assertEquals(30_000.0, state.lifetimeHighlights!!.single { it.name == "Longest Ride" }.value, 0.1) // last month's

        val story: MonthlyHighlightViewModel = app.vm(MonthlyHighlightViewModel::class.java.name)
        app.waitUntil("monthly story") { story.viewState.value.monthlyHighlights != null }
        val longest = story.viewState.value.monthlyHighlights!!.monthlyMetricsDistance!!
        assertEquals("12" to "58% less", longest.distanceInKm to longest.deltaPctValue) // 12.4 km against last month's 30 km
        assertEquals(25, story.viewState.value.monthlyHighlights!!.communityDistanceMetrics!!.distanceValueKm!!.toInt())
        assertTrue(story.viewState.value.polylineUrl!!.contains("enc:${longest.rideMetrics!!.rideCrumbs}"))
        assertEquals(77.6245, PolyUtil.decode(longest.rideMetrics!!.rideCrumbs).last().longitude, 1e-4)

        select("S_4599") // a scooter with no ride this month: the story's default persona
        val none = app.vm<MonthlyHighlightViewModel>(MonthlyHighlightViewModel::class.java.name, "none")
        app.waitUntil("default story") { none.viewState.value.monthlyHighlights != null }
        assertNull(none.viewState.value.monthlyHighlights!!.monthlyMetricsDistance)
    }
}
