package com.obbetia.vehicleservice

import android.net.ConnectivityManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceBinding
import com.obbetia.vehicleservice.ui.vehicleServiceMap.VehicleServiceMapFragment
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceFragment
import com.peldedex.utils.navigateToInternalDeepLink
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceViewModel
import com.obbetia.vehicleservice.ui.vehicleServiceCityList.VehicleServiceCityViewModel
import com.obbetia.vehicleservice.utils.Status
import com.peldedex.AppHarness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Vehicle service: centres near the rider, the city picker, a centre's booking page URL, and the ongoing-service
 *  card once the booking page has booked the scooter in (none for a scooter not booked). */
@RunWith(AndroidJUnit4::class)
class VehicleServiceTest {
    private lateinit var h: AppHarness

    @After
    fun close() = h.close()

    @Test
    fun centresCityPickerBookingAndServiceCard() {
        h = AppHarness()
        val vin = "MA1VS0000000000001"
        val token = BackendServer.signIn("9876543210")
        h.updateSession { it.copy(userToken = token, userId = "42", selectedScooterId = vin,
            selectedScooter = Scooter(vin = vin, registration = "KA01AB1234"), userLocation = LatLng(12.97, 77.64)) }

        val home = h.vm<VehicleServiceViewModel>(VehicleServiceViewModel::class.java.name)
        home.getServiceCenterLocationDetails()
        h.waitUntil("centres") { home.vehicleServiceResponse.value?.status == Status.SUCCESS }
        assertEquals("Ather Service Indiranagar", home.serviceLocationList.value!!.first().attributes?.name)

        val cities = h.vm<VehicleServiceCityViewModel>(VehicleServiceCityViewModel::class.java.name)
        cities.getServiceCenterCity()
        h.waitUntil("cities") { cities.serviceCenterCities.value?.status == Status.SUCCESS }
        val pune = cities.serviceCenterCities.value!!.data!!.data.single { it.city == "Pune" }
        assertEquals(listOf("Bengaluru", "Pune"), cities.serviceCenterCities.value!!.data!!.data.map { it.city })
        home.type = "CITY"; home.cityName = pune.city; home.selectedLat = "${pune.lat}"; home.selectedLong = "${pune.long}"
        home.getServiceCenterLocationDetails()
        h.waitUntil("Pune centres") { home.serviceLocationList.value?.map { it.attributes?.name } == listOf("Ather Service Baner") }

        home.selectedServiceCenterData = home.serviceLocationList.value!!.single()
        assertTrue(home.getServiceBookingPwaUrl(vin).contains("/$vin/select-slot/201?"))
        // the booking page (a web page) books the scooter in at that centre
        val booked = CoroutineScope(Dispatchers.IO).async {
            OkHttpClient().newCall(Request.Builder().url(h.base.trimEnd('/') + "/api/v1/services/bookings").header("Authorization", "Bearer $token")
                .post("""{"vin":"$vin","storeId":201,"registration":"KA01AB1234"}""".toRequestBody("application/json".toMediaType())).build())
                .execute().use { it.code }
        }
        h.waitUntil("booked") { booked.isCompleted }
        assertEquals(200, booked.getCompleted())

        home.getOngoingServiceData("booked")
        h.waitUntil("service card") { home.serviceCardResponse.value?.status == Status.SUCCESS }
        val card = home.serviceCardResponse.value!!.data!!
        assertEquals("Ather Service Baner", card.meta?.dealerName)
        assertEquals("booked", card.data?.subStatus)
        // the rider's other scooter has no service booked: no ongoing service
        val other = "MA1VS0000000000009"
        h.updateSession { it.copy(selectedScooterId = other, selectedScooter = Scooter(vin = other)) }
        home.getOngoingServiceData("booked")
        h.waitUntil("other scooter's card") { home.serviceCardResponse.value?.let { it.status == Status.SUCCESS && it.data?.meta == null } == true }
    }

    /** The "servicehome" deep link opens the activity; its nav graph shows the service home listing the centres. */
    @Test
    fun deepLinkOpensServiceHome() {
        h = AppHarness()
        val vin = "MA1VS0000000000003"
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42", selectedScooterId = vin,
            selectedScooter = Scooter(vin = vin, registration = "KA01AB1234", model = "450X"), userLocation = LatLng(12.97, 77.64)) }
        h.activity.navigateToInternalDeepLink(NavHostController(h.activity), "https://links.example/servicehome", null)
        val started = shadowOf(h.activity).nextStartedActivity
        val screen = Robolectric.buildActivity(VehicleServiceActivity::class.java, started).setup()
        try {
            val host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            h.waitUntil("service home") { host.childFragmentManager.primaryNavigationFragment is VehicleServiceFragment }
            val page = DataBindingUtil.getBinding<FragmentVehicleServiceBinding>(
                host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
            h.waitUntil("centres listed") { (page.serviceCentersRecyclerView.adapter?.itemCount ?: 0) > 0 }
            page.viewAllCardView.performClick() // "view all" opens the service-centre map
            h.waitUntil("map") { (host.childFragmentManager.primaryNavigationFragment as? VehicleServiceMapFragment)?.view != null }
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /** A city with no centre gets the other centres as alternatives; offline, neither list nor card is asked for. */
    @Test
    fun unservedCityAndOffline() {
        h = AppHarness()
        val vin = "MA1VS0000000000002"
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42", selectedScooterId = vin,
            selectedScooter = Scooter(vin = vin), userLocation = LatLng(12.30, 76.64)) }
        val home = h.vm<VehicleServiceViewModel>(VehicleServiceViewModel::class.java.name)
        home.type = "CITY"; home.cityName = "Mysuru"; home.selectedLat = "12.30"; home.selectedLong = "76.64"
        home.getServiceCenterLocationDetails()
        h.waitUntil("alternatives") { home.vehicleServiceResponse.value?.status == Status.SUCCESS }
        assertTrue(home.isAlternative)
        assertEquals(4, home.serviceLocationList.value!!.size)

        val connectivity = h.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        home.getServiceCenterLocationDetails()
        assertEquals(false, home.hasInternet.value)
        home.getOngoingServiceData("booked")
        h.waitUntil("offline card") { home.serviceCardResponse.value?.status == Status.ERROR }
        assertEquals(504, home.serviceCardResponse.value!!.errorCode)
    }
}
