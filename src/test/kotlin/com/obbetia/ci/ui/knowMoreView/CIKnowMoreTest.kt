package com.obbetia.ci.ui.knowMoreView

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Know more (neighbourhood charging): the cities served, and the apartment search over the city's chargers. */
@RunWith(AndroidJUnit4::class)
class CIKnowMoreTest {
    private val h = AppHarness()

    @After
    fun tearDown() = h.close()

    @Test
    fun searchForAnApartmentCharger() {
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210")) }
        val vm = h.vm<CIKnowMoreViewModel>(CIKnowMoreViewModel::class.java.name)
        h.waitUntil("cities and chargers", 30_000) { vm.viewState.value.semiPrivateCityNameList.size > 1 && vm.viewState.value.locationDataList.isNotEmpty() }
        assertEquals(listOf("Bengaluru", "Pune"), vm.viewState.value.semiPrivateCityNameList) // the cities with neighbourhood chargers

        vm.setEvent(CIKnowMoreContract.Event.OnSearchChange("meadows"))
        h.waitUntil("found") { vm.viewState.value.locationHaveLev == ANCSearch.LEV_FOUND }
        assertEquals(listOf("loc-2001"), vm.viewState.value.searchList.map { it.locationUUID })
        vm.setEvent(CIKnowMoreContract.Event.OnSearchChange("Palm Grove"))
        h.waitUntil("not found") { vm.viewState.value.locationHaveLev == ANCSearch.NO_LEV_FOUND }

        vm.setEvent(CIKnowMoreContract.Event.SemiPrivateCitySelection("Pune"))
        h.waitUntil("Pune") { vm.viewState.value.selectedCityName == "Pune" }
        h.waitUntil("Pune's chargers") { vm.viewState.value.locationDataList.map { it.locationUUID } == listOf("loc-3001") }
    }
}
