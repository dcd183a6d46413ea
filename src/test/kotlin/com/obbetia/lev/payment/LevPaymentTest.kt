package com.obbetia.lev.payment

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.obbetia.common.datastore.SessionManager
import com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueViewModel
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel
import com.midetia.cosmopolitan.gridcore.RequestPaymentStatus
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** LEV payment screens: a finished public session shows as a due, stays unpaid until the gateway pays its order. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LevPaymentTest {
    @After
    fun resetBackend() = BackendServer.reset() // one server per JVM: the SDKs keep the first base URL they were given

    private fun <T> settled(state: StateFlow<Result<T>>): Result<T> {
        val until = System.currentTimeMillis() + 20_000
        while (state.value is Result.Initial || state.value is Result.Loading) {
            check(System.currentTimeMillis() < until) { "no answer: ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun dueStaysUnpaidUntilTheOrderIsPaid() {
        val base = BackendServer.start()
        val token = "Bearer " + BackendServer.signIn("9876543210")
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        ModulesConfigSetup.init(GlobalScope, dataStore = null, baseUrl = base)
        val kmm = CallKmmMethod(app, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        DataStoreRepository.dataStore = null // the store is one per process: this test's app gets its own
        val store = CommonDataStore(DataStoreRepository(app).getDataStoreInstance()!!)
        val where = ChargingParameters("loc-1001", "loc-1001-db1", "loc-1001-pod1", "s_1")
        val uuid = runBlocking {
            val started = settled(kmm.kmmCallBack(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), where, "START_CHARGE_QR", token))
            started.data!!.sessionUUID!!.also { settled(kmm.kmmCallBack(QRStopChargeRequest(it), Any(), where, "STOP_CHARGE_QR", token)) }
        }

        val dues = PaymentPendingDueViewModel(kmm, StandardDispatcherProvider(), store, MutableLiveData(true))
        dues.getPendingPaymentDetails(token, uuid)
        val due = settled(dues.paymentPendingUiState)
        assertTrue("$due", due is Result.Success && due.data!!.paymentStatus == "pending" && due.data!!.orderID.isNotEmpty())
        val orderId = due.data!!.orderID

        val status = PaymentStatusViewModel(kmm, StandardDispatcherProvider(), store, MutableLiveData(true), SessionManager(app))
        status.token = token
        status.chargingSessionDataUUID = uuid
        status.callPaymentTransactionApi(orderId, RequestPaymentStatus.SUCCESS)
        assertTrue(settled(status.paymentTransactionUiState) is Result.Success)
        status.callPaymentDetailsApi()
        assertEquals("pending", settled(status.paymentDetailsUiState).data!!.paymentStatus)

        BackendServer.markOrderPaid(orderId)
        status.paymentDetailsUiState.value = Result.Initial(null)
        status.callPaymentDetailsApi()
        assertEquals("paid", settled(status.paymentDetailsUiState).data!!.paymentStatus)
    }
}
