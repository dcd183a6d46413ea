package com.obbetia.repos.tprepo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.WayPoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Trip planning (TPV4): a short trip on a full battery needs no charger; on an almost empty one it is not feasible. */
@RunWith(AndroidJUnit4::class)
class TripPlannerRepoTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun tripStateFollowsTheBatteryCharge() = runBlocking {
        h.updateSession { copy(userToken = BackendServer.signIn("9876543210")) }
        val repo: TripPlannerRepo = h.injected(h.vm("com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel")) // as the trip planner has it
        fun trip(soc: Double) = TPV4Request(
            locations = listOf(LocationInfo("Scooter's Location"), LocationInfo("Office", "Koramangala")),
            tpv4APIRequest = TPV4APIRequest(
                id = "s_4242", soc = soc, generation = "GEN3", model = "450X", countryCode = "IN",
                waypoints = listOf(WayPoint(12.9716, 77.5946, false), WayPoint(12.9352, 77.6245, false)),
            ),
        )

        val full = repo.getTripInfo(trip(90.0)).first { it !is Result.Loading }
        assertTrue("$full", full is Result.Success && full.data.first().tripState is TripState.NoGridNeeded)

        val empty = repo.getTripInfo(trip(6.0)).first { it !is Result.Loading }
        assertTrue("$empty", empty is Result.Success && empty.data.first().tripState is TripState.NotFeasible)
    }
}
