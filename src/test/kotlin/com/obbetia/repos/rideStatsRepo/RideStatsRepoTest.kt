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

/** Ride stats of the selected scooter (connectedplatformlib): the latest ride listed is the ride whose details open. */
@RunWith(AndroidJUnit4::class)
class RideStatsRepoTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun latestRideOpensItsDetails() = runBlocking {
        h.updateSession { copy(userToken = BackendServer.signIn("9876543210"), selectedScooterId = "s_4242") }
        val repo: RideStatsRepo = h.injected(h.vm("com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel")) // as ride stories have it
        val scooter = repo.getScooterIdDigits()
        assertEquals(4242L, scooter)
        val start = System.currentTimeMillis() - 86_400_000L
        BackendServer.addRide("4242", start, start + 1_200_000, arrayOf(doubleArrayOf(12.97, 77.59, 0.0), doubleArrayOf(12.93, 77.62, 0.0)),
            200.0, mapOf("eco" to 8_150.0))

        val recent = repo.getRecentRideDetails(scooter).first { it !is Result.Loading }
        assertTrue("$recent", recent is Result.Success)
        val latest = (recent as Result.Success).data.rideData?.trips.orEmpty().single()

        val details = repo.getRideStatsDetails(scooter, latest.rideId!!).first { it !is Result.Loading }
        assertEquals(latest.distanceInMeter, (details as Result.Success).data.data?.distanceInMeter)
    }
}
