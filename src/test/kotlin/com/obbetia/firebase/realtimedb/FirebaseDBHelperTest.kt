package com.obbetia.firebase.realtimedb

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Set, get, observe, update and delete on the user and per-scooter databases (Realtime Database stand-in). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FirebaseDBHelperTest {
    @Test
    fun writesReadsObservesAndDeletes() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The Realtime Database delivers on the main looper, as on a phone: it runs whenever the test waits.
        val looper = launch { while (true) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val sessions = SessionManager(context)
        sessions.updateUserSession {
            copy(userDbUrl = "https://user-db.example", selectedScooter = Scooter(displayId = "S1"))
        }
        sessions.updateScooterDbUrls(mapOf("S1" to "https://scooter-db.example"))
        val helper = FirebaseDBHelper(ConnectivityManagerNetworkMonitor(context), sessions)

        val user = helper.getUserDb()?.child("u1")
        assertTrue(user.setData(mapOf("name" to "Asha")).last() is Result.Success)
        assertEquals(Result.Success(mapOf("name" to "Asha")), user.getData<Map<String, String>>().last())

        val scooter = helper.getScooterDbRef("S1")!!
        scooter.setData(mapOf("soc" to "50")).last()
        val soc = Channel<String?>(Channel.UNLIMITED)
        val observing = launch {
            with(helper) { scooter.observeRealtimeData<Map<String, String>>().collect { soc.send((it as? Result.Success)?.data?.get("soc")) } }
        }
        withTimeout(5_000) { assertEquals("50", soc.receive()) }
        scooter.updateData(mapOf("soc" to "80"))
        withTimeout(5_000) { assertEquals("80", soc.receive()) }
        observing.cancel()

        user!!.deleteData()
        assertTrue(user.getData<Map<String, String>>().last() is Result.Error)
        looper.cancel()
    }
}
