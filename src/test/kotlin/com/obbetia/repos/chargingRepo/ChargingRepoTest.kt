package com.obbetia.repos.chargingRepo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** The charging repository as the app shell's feedback sheet uses it: a finished session's summary, the feedback tags, feedback sent on it. */
@RunWith(AndroidJUnit4::class)
class ChargingRepoTest {
    private val h = AppHarness()
    private lateinit var repo: ChargingRepo
    private lateinit var sessionUuid: String

    private suspend fun <T> Flow<Result<T>>.settled() = withTimeout(20_000) { first { it !is Result.Loading } }
    private suspend fun <T> Flow<Result<T>>.data() = (settled() as Result.Success).data

    /** Signs in and charges once at a public charger (through the scan screens' caller), leaving the bill unpaid. */
    @Before
    fun chargeOnceUnpaid(): Unit = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        repo = h.injected(h.vm("com.peldedex.ui.main.MainViewModel")) // as the app shell has it
        val token = BackendServer.signIn("9876543210")
        h.updateSession { copy(userToken = token) }
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        val charger = ChargingParameters("loc-1001", "loc-1001-db1", "loc-1001-pod1", "7")
        val started = withTimeout(20_000) {
            kmm.kmmCallBack(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_QR", "Bearer $token")
                .first { it !is com.midetia.sharedmodule.data.state.Result.Initial }
        }
        sessionUuid = started.data!!.sessionUUID!!
        withTimeout(20_000) {
            kmm.kmmCallBack(QRStopChargeRequest(sessionUuid), ChargingSessionData(), charger, "STOP_CHARGE_QR", "Bearer $token")
                .first { it !is com.midetia.sharedmodule.data.state.Result.Initial }
        }
    }

    @After
    fun close() = h.close()

    @Test
    fun sessionSummaryTakesFeedback() = runBlocking {
        val summary = repo.getSessionDetails(false, sessionUuid).data()
        assertEquals(sessionUuid to "1.18", summary.uuid to summary.totalAmount)
        val tags = repo.getChargingSessionTags().data()
        val tag = tags.fiveStars!!.keys.first()
        val sent = repo.submitChargingSessionFeedback(SessionFeedbackRequest(sessionUuid, "charging", 5, "", "grid", listOf(tag))).settled()
        assertTrue("$sent", sent is Result.Success)
        val stranger = repo.submitChargingSessionFeedback(SessionFeedbackRequest("ses-unknown", "charging", 5, "", "grid", listOf(tag))).settled()
        assertTrue("feedback on another's session must fail: $stranger", stranger !is Result.Success)
    }
}
