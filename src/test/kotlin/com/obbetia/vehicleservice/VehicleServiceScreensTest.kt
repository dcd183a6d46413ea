package com.obbetia.vehicleservice

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Filter
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.FirebaseDatabase
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel
import com.obbetia.account.ui.editProfile.EditProfileContract
import com.obbetia.account.ui.editProfile.EditProfileViewModel
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.SavedPlaceUtil
import com.obbetia.pwa.ui.pwa.PWAViewModel
import com.obbetia.vehicleservice.databinding.FragmentSearchPlacesBinding
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceBinding
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceCityBinding
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
import com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationBinding
import com.obbetia.vehicleservice.databinding.RecentItemViewBinding
import com.obbetia.vehicleservice.ui.destinationHolders.EditProfileHolderFragment
import com.obbetia.vehicleservice.ui.destinationHolders.PwaHolderFragment
import com.obbetia.vehicleservice.ui.destinationHolders.SavedPlaceHolderFragment
import com.obbetia.vehicleservice.ui.destinationHolders.TripPlannerHolderFragment
import com.obbetia.vehicleservice.ui.searchPlaces.SearchPlacesFragment
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceFragment
import com.obbetia.vehicleservice.ui.vehicleServiceCityList.VehicleServiceCityFragment
import com.obbetia.vehicleservice.ui.vehicleServiceMap.VehicleServiceMapFragment
import com.peldedex.AppHarness
import com.peldedex.utils.navigateToInternalDeepLink
import java.time.Duration
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer

/** Filters as on a phone, on Filter's own worker thread (Robolectric's ShadowFilter filters on the calling main thread, where
 *  the place search cannot await its Places task). No methods: every call goes to the real Filter. */
@Implements(Filter::class)
class WorkerThreadFilter

/** The vehicle-service graph's screens past the service home, reached as the rider taps through them. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [WorkerThreadFilter::class])
class VehicleServiceScreensTest {
    /** Drives the Compose screens' frames (the holder fragments host Compose destinations). */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private lateinit var h: AppHarness
    private lateinit var screen: ActivityController<VehicleServiceActivity>
    private lateinit var host: NavHostFragment

    @After
    fun close() {
        screen.pause().stop().destroy()
        h.close()
    }

    /** A rider of a navigation-enabled scooter [vin] opens the "servicehome" deep link; its activity shows the service home. */
    private fun openServiceHome(vin: String, model: String = "450X") {
        h = AppHarness()
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42", selectedScooterId = vin,
            scooterDbUrls = persistentMapOf(vin to "https://vs-$vin.example"),
            selectedScooter = Scooter(vin = vin, displayId = vin, registration = "KA01AB1234", model = model,
                features = Scooter.Features(appAccess = 1, appNavigation = 1)), userLocation = LatLng(12.97, 77.64)) }
        h.activity.navigateToInternalDeepLink(NavHostController(h.activity), "https://links.example/servicehome", null)
        screen = Robolectric.buildActivity(VehicleServiceActivity::class.java, shadowOf(h.activity).nextStartedActivity).setup()
        host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("service home") { top() is VehicleServiceFragment }
    }

    private fun top() = host.childFragmentManager.primaryNavigationFragment

    /** The service home's change place -> city picker -> place search. */
    private fun openPlaceSearch() {
        DataBindingUtil.getBinding<FragmentVehicleServiceBinding>(top()!!.requireView())!!.headerLayout.changePlaceTextView.performClick()
        await("city picker") { (top() as? VehicleServiceCityFragment)?.view != null }
        DataBindingUtil.getBinding<FragmentVehicleServiceCityBinding>(top()!!.requireView())!!.onClick!!.onClickView("service_service_search_clicked")
        await("place search") { (top() as? SearchPlacesFragment)?.view != null }
    }

    /** Searches "Balewadi" and taps the first place found: the service home reopens there. */
    private fun pickSearchedPlace() {
        BackendServer.addPlace("Balewadi High Street", "Baner, Pune", 18.5700, 73.7800)
        openPlaceSearch()
        val search = DataBindingUtil.getBinding<FragmentSearchPlacesBinding>(top()!!.requireView())!!
        search.autoCompET.setText("Balewadi")
        await("suggestion") { search.searchListRV.findViewHolderForAdapterPosition(0) != null }
        DataBindingUtil.getBinding<RecentItemViewBinding>(search.searchListRV.findViewHolderForAdapterPosition(0)!!.itemView)!!.layoutRecents.performClick()
        await("service home at the place") { (top() as? VehicleServiceFragment)?.arguments?.getString("LocationType") == "Favourites" }
    }

    private fun await(what: String, cond: () -> Boolean) = h.waitUntil(what) {
        compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); cond() }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** Service history opens the service web page (PWA holder) with the rider's token; its map link opens the trip planner. */
    @Test
    fun serviceHistoryPageAndItsMapLink() {
        val vin = "MA1VS0000000000004"
        openServiceHome(vin)
        DataBindingUtil.getBinding<FragmentVehicleServiceBinding>(top()!!.requireView())!!.serviceHistoryButtonsLayout.performClick()
        await("service history page") { (top() as? PwaHolderFragment)?.view?.webView()?.let { shadowOf(it).lastLoadedUrl }.orEmpty().isNotEmpty() }
        val web = shadowOf(top()!!.requireView().webView())
        assertEquals("https://service.example/service-history/$vin", web.lastLoadedUrl)
        assertEquals("Bearer ${h.session.userSession.userToken}", web.lastAdditionalHttpHeaders["Authorization"])

        ViewModelProvider(top()!!)[PWAViewModel::class.java].viewState.value.pwaInterface.messageHandlers(
            """{"type":"open_map","event":"click","data":{"lat":12.9719,"long":77.6412,"title":"Ather Service Indiranagar","address":"100 Feet Rd"}}""")
        await("trip planner") { top() is TripPlannerHolderFragment }
        assertEquals(listOf("Ather Service Indiranagar"), h.session.userSession.tripLocations[vin]!!.map { it.name })
    }

    /** From the trip planner to a service centre, the saved places (saved-place holder): the favourite picked is a new stop. */
    @Test
    fun savedPlaceAddedToTheTripToACentre() {
        val vin = "MA1VS0000000000005"
        val gym = LatLng(12.9784, 77.6408)
        FirebaseDatabase.getInstance("https://vs-$vin.example").getReference("scooters/$vin/favorites/${SavedPlaceUtil.getFavoriteKey(gym)}")
            .setValue(Scooter.FavoriteOrRecent(address = "100 Feet Road", title = "Gym", addressTitle = "Cult", lat = gym.latitude,
                lng = gym.longitude, timeStamp = 1L, type = "favourite"))
        openServiceHome(vin)
        val list = DataBindingUtil.getBinding<FragmentVehicleServiceBinding>(top()!!.requireView())!!.serviceCentersRecyclerView
        await("centres listed") { list.findViewHolderForAdapterPosition(0) != null }
        DataBindingUtil.getBinding<ListItemVehicleServiceStationBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.btnDirection.performClick()
        await("trip planner") { top() is TripPlannerHolderFragment }
        val planner = ViewModelProvider(top()!!)[TripPlannerViewModel::class.java]
        await("trip to the centre") { planner.viewState.value.multiStopItems.isNotEmpty() }

        planner.setEvent(TripPlannerContract.Event.NavSavedPlace(isEditable = false))
        await("saved places") { top() is SavedPlaceHolderFragment }
        @Suppress("UNCHECKED_CAST")
        val saved = ViewModelProvider(top()!!)[Class.forName("com.midetia.scooternavigation.ui.savedplace.SavedPlaceViewModel")
            as Class<BaseViewModel<SavedPlaceContract.State, SavedPlaceContract.Event, SavedPlaceContract.Effect>>]
        await("favourites listed") { saved.viewState.value.savedPlaceList.isNotEmpty() }
        saved.setEvent(SavedPlaceContract.Event.SavedPlaceClick(saved.viewState.value.savedPlaceList.single()))
        await("back on the planner with the gym as a stop") { top() is TripPlannerHolderFragment && planner.viewState.value.multiStopItems.size == 2 }
        assertEquals("Cult", planner.viewState.value.multiStopItems.last().name)

        // Saved places opened again and left by the back arrow, no place picked: the gym is not added again.
        planner.setEvent(TripPlannerContract.Event.NavSavedPlace(isEditable = false))
        await("saved places again") { top() is SavedPlaceHolderFragment }
        ViewModelProvider(top()!!)[saved.javaClass].setEvent(SavedPlaceContract.Event.OnSavedPlaceBackPress)
        await("back on the planner") { top() is TripPlannerHolderFragment && top()!!.view != null }
        repeat(10) { await("a frame") { true } } // the planner's screen composed again
        assertEquals(2, planner.viewState.value.multiStopItems.size)
    }

    /** "View all" opens the service-centre map (no map renderer here): its sheet lists every centre; the one tapped gets its card. */
    @Test
    fun mapSheetListsTheCentresAndCardsTheTappedOne() {
        openServiceHome("MA1VS0000000000006")
        val page = DataBindingUtil.getBinding<FragmentVehicleServiceBinding>(top()!!.requireView())!!
        await("centres listed") { (page.serviceCentersRecyclerView.adapter?.itemCount ?: 0) > 0 }
        page.viewAllCardView.performClick()
        await("map") { (top() as? VehicleServiceMapFragment)?.view != null }
        val map = DataBindingUtil.getBinding<FragmentVehicleServiceMapBinding>(top()!!.requireView())!!
        val list = map.bottomSheetLayout.serviceCentersRecyclerView
        await("all centres in the sheet") { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<ListItemVehicleServiceStationBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        row.serviceStationListItem.performClick()
        await("card") { map.showGridCardView == true }
        assertEquals("Ather Service Koramangala", row.serviceCenterData?.attributes?.name)
        assertEquals(row.serviceCenterData, map.serviceCenterData)
    }

    /** Change place -> search: the place found (vendor map search on an MMI scooter) reopens the service home there. */
    @Test
    fun placeSearchReopensTheServiceHomeThere() {
        openServiceHome("MA1VS0000000000007", model = "shr")
        pickSearchedPlace()
        assertEquals("18.57", top()!!.requireArguments().getString("latitude"))
        val home = (top() as VehicleServiceFragment).vehicleServiceViewModel
        await("centres near it") { home.serviceCenterList.isNotEmpty() }
        assertEquals("Ather Service Baner", home.serviceCenterList.first().attributes?.name)
    }

    /** A walk-in centre's book button shows the self-drop sheet; its Continue opens that centre's booking page. */
    @Test
    fun bookSheetContinueOpensTheCentresBookingPage() {
        val vin = "MA1VS0000000000008"
        openServiceHome(vin)
        val list = DataBindingUtil.getBinding<FragmentVehicleServiceBinding>(top()!!.requireView())!!.serviceCentersRecyclerView
        await("centres listed") { list.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<ListItemVehicleServiceStationBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        row.serviceStationBookView.performClick()
        await("book sheet") { runCatching { compose.onNodeWithText("Continue").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("Continue").performClick()
        await("booking page") { (top() as? PwaHolderFragment)?.view?.webView()?.let { shadowOf(it).lastLoadedUrl }.orEmpty().isNotEmpty() }
        assertEquals("https://booking.example/service-booking/$vin/select-slot/${row.serviceCenterData!!.id}?scLat=0.0&scLng=0.0",
            shadowOf(top()!!.requireView().webView()).lastLoadedUrl)
    }

    /** The same search on a scooter off the vendor map goes through Google's Places client (PlacesServiceStandIn). */
    @Test
    fun googlePlaceSearchReopensTheServiceHomeThere() {
        openServiceHome("MA1VS0000000000009")
        pickSearchedPlace()
        assertEquals(listOf("18.57", "Balewadi High Street"), listOf("latitude", "city_name").map { top()!!.requireArguments().getString(it) })
    }

    /** No home address yet: the search's Home card opens the home-address editor; its map picker asks for the location. */
    @Test
    fun homeCardOpensTheHomeAddressEditorAndItsMapPicker() {
        openServiceHome("MA1VS0000000000010")
        openPlaceSearch()
        DataBindingUtil.getBinding<FragmentSearchPlacesBinding>(top()!!.requireView())!!.cvHomeLocation.performClick()
        await("home address editor") { (top() as? EditProfileHolderFragment)?.view != null }
        val editor = ViewModelProvider(top()!!)[EditProfileViewModel::class.java]
        await("home search") { editor.viewState.value.addressType == AddressType.HOME && editor.viewState.value.showSearchLocationView }
        editor.setEvent(EditProfileContract.Event.LocateOnMapClick)
        await("location asked") { shadowOf(screen.get()).lastRequestedPermission?.requestedPermissions.orEmpty().contains(Manifest.permission.ACCESS_FINE_LOCATION) }
    }
}
