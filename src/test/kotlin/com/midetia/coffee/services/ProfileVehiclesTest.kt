package com.midetia.coffee.services

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.coffee.dataModels.httpResponseModels.UserDetailsResponse
import com.midetia.coffee.dataModels.requestModels.AddCustomVehicleRequest
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.ProfileDetailsFlow
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Profile and vehicles (coffee) through the KMM caller: the signed-in user's profile, and the vehicle added is the one listed for charging. */
@RunWith(AndroidJUnit4::class)
class ProfileVehiclesTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun addedVehicleIsListedForTheSignedInUser() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>() // the app's start pointed the SDKs at the backend
        val token = "Bearer " + BackendServer.signIn("9876543210")
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, params: Any, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, params, event, token).first { it !is Result.Initial } }

        val profile = (call(Any(), UserDetailsResponse(), "", "GET_USER_DETAILS") as Result.Success).data!!
        assertEquals("9876543210", profile.contactNo)

        call(AddCustomVehicleRequest(name = "Rizta", category = "2_wheeler", userID = profile.id!!), Any(), "", "CREATE_CUSTOM_VEHICLE")
        val vehicles = call(Any(), listOf<UserVehiclesData>(), profile.id.toString(), "FETCH_USER_VEHICLE_LIST")
        assertEquals(listOf("Rizta"), (vehicles as Result.Success).data!!.map { it.modelName })
    }

    @Test
    fun storedFirstAndLastNamesMakeTheProfileName() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val appType = ShareModulesService.appType
        ShareModulesService.appType = AppTypeEnum.ATHER_APP // as the scan module sets it up
        try {
            val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("profile_names") }
            val profile = ProfileDetailsFlow(store.data, CommonDataStore(store))
            store.edit { it[PreferenceKeys.ATHER_FIRST_NAME] = "Asha"; it[PreferenceKeys.ATHER_LAST_NAME] = "Rao" }
            assertEquals("Asha Rao", profile.first().name)
            store.edit { it.remove(PreferenceKeys.ATHER_LAST_NAME) }
            assertEquals("Asha", profile.first().name)
        } finally {
            ShareModulesService.appType = appType
        }
    }
}
