package com.midetia.cosmopolitan.services

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.midetia.scancharge.ScanScreens
import com.russhwolf.settings.SettingsInitializer
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsUUIDRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PublicCommunityRecentFavouriteRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Favourite chargers through the KMM caller: a charger starred is listed as favourite, unstarred is gone; unknown chargers are refused. A nearby search with only some of lat, lng and radius is refused. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FavouriteChargersTest {
    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun starredChargerIsListedUntilUnstarred() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        ScanScreens.onWifi()
        ModulesConfigSetup.init(GlobalScope, dataStore = null, baseUrl = base) // as the scan module is set up
        val token = "Bearer " + BackendServer.signIn("9876543210")
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, Any(), event, token).first { it !is Result.Initial } }
        suspend fun favourites() = (call(PublicCommunityRecentFavouriteRequest("favorite", "public"), listOf<LocationsData>(),
            "GET_FAVOURITES_RECENTS") as Result.Success).data!!.map { it.locationUUID }

        assertTrue(call(LocationsUUIDRequest("loc-1002"), Any(), "ADD_PUBLIC_FAVOURITE") is Result.Success)
        assertEquals(listOf("loc-1002"), favourites())
        assertTrue(call(LocationsUUIDRequest("loc-1002"), Any(), "REMOVE_PUBLIC_FAVOURITE") is Result.Success)
        assertEquals(emptyList<String>(), favourites())
        assertTrue(call(LocationsUUIDRequest("loc-none"), Any(), "ADD_PUBLIC_FAVOURITE") is Result.Failure)
        // a nearby search with only some of lat, lng and radius is refused, not sent without lat and lng to list every location
        val nearby = call(LocationsRequest(latitude = 12.97, longitude = 77.59, radius = null), listOf<LocationsData>(), "GET_LOCATIONS_LIST_V2")
        assertTrue("$nearby", nearby is Result.Failure && nearby.exception.errorCode == 400)
    }
}
