package com.obbetia.repos.universalconfigrepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.SessionManager
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Home banners (universal config in the user's database), as the home screen observes them per scooter generation: the list, then its change. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UniversalConfigRepoTest {
    @Test
    fun bannersOfTheGenerationAreObservedLive() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The Realtime Database delivers on the main looper, as on a phone: it runs whenever the test waits.
        val looper = launch { while (true) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(context)
        session.updateUserSession { copy(userDbUrl = "https://user-banners.example") }
        val helper = FirebaseDBHelper(ConnectivityManagerNetworkMonitor(context), session)
        fun banner(title: String) = mapOf("type" to "info", "title" to mapOf("text" to title), "deeplink" to "ather://home", "isEnabled" to true)
        val gen3 = helper.getUniversalConfigDb()!!.child("firebase_banners").child("gen3")
        gen3.setValue(listOf(banner("Ride safe this monsoon")))

        val titles = Channel<List<String>>(Channel.UNLIMITED)
        val observing = launch {
            UniversalRepoImpl(helper).observeFireBaseData("gen3").collect { titles.send(((it as? Result.Success)?.data ?: error("$it")).map { b -> b.title.text }) }
        }
        withTimeout(5_000) { assertEquals(listOf("Ride safe this monsoon"), titles.receive()) }
        gen3.setValue(listOf(banner("Ride safe this monsoon"), banner("Service camp this weekend")))
        withTimeout(5_000) { assertEquals(listOf("Ride safe this monsoon", "Service camp this weekend"), titles.receive()) }
        observing.cancel()
        looper.cancel()
    }
}
