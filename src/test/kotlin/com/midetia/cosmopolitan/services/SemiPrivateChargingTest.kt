package com.midetia.cosmopolitan.services

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Semi-private (society) charging through the scan screens' KMM caller: the pod's fare estimate, start, and a stop billed by the energy taken. */
@RunWith(AndroidJUnit4::class)
class SemiPrivateChargingTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun societyChargerIsBilledByEnergy() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>() // the app's start pointed the SDKs at the backend
        val token = BackendServer.signIn("9876543210")
        h.updateSession { copy(userToken = token) }
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, params: Any?, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, params, event, "Bearer $token").first { it !is Result.Initial } }

        val pod = (call(Any(), QRData(), "loc-2001-pod1", "GET_QR_DETAILS_V2") as Result.Success).data!!
        assertEquals(PodType.SEMI_PRIVATE, pod.podType)
        val fare = call(Any(), FareEstimationData(), pod.podUUID, "GET_FARE_ESTIMATION")
        assertEquals(30 to 17, (fare as Result.Success).data!!.let { it.stepSize to it.pricePerStep }) // 1.65 kWh a half hour at 10 rupees

        val charger = ChargingParameters(pod.locationUUID, pod.dbUUID, pod.podUUID, "7")
        val started = call(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_SEMI_PRIVATE")
        val uuid = (started as Result.Success).data!!.sessionUUID!!
        val stopped = call(QRStopChargeRequest(uuid), ChargingSessionData(), charger, "STOP_CHARGE_SEMI_PRIVATE")
        val bill = (stopped as Result.Success).data!!
        assertEquals(Triple(uuid, true, "0.55"), Triple(bill.uuid, bill.isPayable, bill.grossAmount)) // a minute's 0.055 kWh

    }
}
