package com.midetia.cosmopolitan.services

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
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
import com.obbetia.repos.chargingRepo.ChargingRepo
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Scan-to-charge through the scan screens' KMM caller: the scanned pod starts, the started session stops and is billed. */
@RunWith(AndroidJUnit4::class)
class QrChargingTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun scannedPodChargesStopsAndIsBilled() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val token = BackendServer.signIn("9876543210")
        h.updateSession { copy(userToken = token) }
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, params: Any, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, params, event, "Bearer $token").first { it !is Result.Initial } }

        val qr = call(Any(), QRData(), "loc-1001-pod1", "GET_QR_DETAILS_V2")
        assertTrue("$qr", qr is Result.Success)
        val pod = (qr as Result.Success).data!!
        assertEquals("loc-1001", pod.locationUUID)
        val charger = ChargingParameters(pod.locationUUID, pod.dbUUID, pod.podUUID, "7")

        val started = call(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_QR")
        val uuid = ((started as Result.Success).data!!.sessionUUID)!!
        val stopped = call(QRStopChargeRequest(uuid), ChargingSessionData(), charger, "STOP_CHARGE_QR")
        assertEquals("1.18", ((stopped as Result.Success).data!!.totalAmount))

        val charging: ChargingRepo = h.injected(h.vm("com.peldedex.ui.main.MainViewModel")) // as the app shell has it
        val due = charging.getPendingPaymentDetails().first { it !is com.obbetia.networkutils.Result.Loading }
        val public = (due as com.obbetia.networkutils.Result.Success).data.public!!
        assertTrue(public.isPaymentPending == true && public.sessionUUID == uuid && public.amount == "1.18")
        val again = call(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_QR")
        assertTrue("unpaid bill must block the next start: $again", again is Result.Failure)
    }
}
