package com.obbetia.repos.rideStatsRepo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Home metrics (the home screen's odo and savings card) agree with the scooter's rides, which the previous-rides list groups by day. */
@RunWith(AndroidJUnit4::class)
class HomeOdoSavingsTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun odoCardSumsThisMonthsRides() = runBlocking {
        h.updateSession { copy(userToken = BackendServer.signIn("9876543210"), selectedScooterId = "s_4242") }
        val repo: RideStatsRepo = h.injected(h.vm("com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel")) // as ride stories have it
        val month = java.time.YearMonth.now()
        for ((day, metres) in listOf(1 to 12_400.0, 2 to 8_150.0)) {
            val start = month.atDay(day).atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            BackendServer.addRide("4242", start, start + 1_800_000, arrayOf(doubleArrayOf(12.97, 77.59, 0.0), doubleArrayOf(12.93, 77.62, 0.0)),
                250.0, mapOf("eco" to metres))
        }

        // the previous-rides screen's list, grouped by day: this month's two rides, on two days
        val byDay = (repo.getPreviousRidesDetails(limit = 10, nextPage = null).first { it !is Result.Loading } as Result.Success)
            .data.previousRide!!.previousRide!!
        assertEquals(2, byDay.size)
        val rides = byDay.values.flatten().map { it.distanceInMeter!! }
        val home = repo.getHomeOdoSavingsHighlightsData().first { it !is Result.Loading }
        val card = (home as Result.Success).data.data!!
        assertEquals(rides.sum(), card.odo!!.totalDistanceMonthInMeter!!, 0.01)
        assertEquals(rides.max(), card.odo!!.longestDistanceInMeter!!, 0.01)
        assertTrue(card.savings!!.isNotEmpty()) // the home card shows only with savings
    }
}
