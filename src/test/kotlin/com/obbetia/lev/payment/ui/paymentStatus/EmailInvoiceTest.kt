package com.obbetia.lev.payment.ui.paymentStatus

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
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
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * The payment status screen's "e-mail invoice" link: the finished session's invoice is sent to the account's e-mail; an
 * unknown session, or an account with no e-mail, gets none.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EmailInvoiceTest {
    @After
    fun resetBackend() = BackendServer.reset()

    private fun settled(state: MutableStateFlow<Any>): Any {
        val until = System.currentTimeMillis() + 20_000
        while (state.value !is Result<*> || state.value is Result.Loading<*> || state.value is Result.Initial<*>) {
            check(System.currentTimeMillis() < until) { "no answer: ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun invoiceIsEmailedForTheFinishedSession() {
        val base = BackendServer.start()
        BackendServer.addUser("asha@example.com", "9876543210") // an account with an e-mail on file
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
        fun finished(token: String, pod: String) = runBlocking {
            val where = ChargingParameters("loc-1001", "loc-1001-db1", pod, "s_1")
            val started = kmm.kmmCallBack(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), where, "START_CHARGE_QR", token)
            val until = System.currentTimeMillis() + 20_000
            while (started.value.data?.sessionUUID.isNullOrEmpty()) { check(System.currentTimeMillis() < until); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            started.value.data!!.sessionUUID!!.also { kmm.kmmCallBack(QRStopChargeRequest(it), Any(), where, "STOP_CHARGE_QR", token) }
        }
        val uuid = finished(token, "loc-1001-pod1")
        DataStoreRepository.dataStore = null // the store is one per process: this test's app gets its own
        val store = CommonDataStore(DataStoreRepository(app).getDataStoreInstance()!!)

        fun emailFor(session: String, token: String): Any {
            val status = PaymentStatusViewModel(kmm, StandardDispatcherProvider(), store, MutableLiveData(true), SessionManager(app))
            status.token = token
            status.chargingSessionDataUUID = session
            status.emailClickEvent.onClick(View(app))
            return settled(status.emailInVoiceUiState)
        }
        val sent = emailFor(uuid, token)
        assertTrue("$sent", sent is Result.Success<*>)
        val unknown = emailFor("ses-unknown", token)
        assertTrue("$unknown", unknown is Result.Failure<*>)
        val noMailToken = "Bearer " + BackendServer.signIn("9000000001") // signed in by number only: no e-mail on file
        val noMail = emailFor(finished(noMailToken, "loc-1001-pod2"), noMailToken)
        assertTrue("$noMail", noMail is Result.Failure<*>)
    }
}
