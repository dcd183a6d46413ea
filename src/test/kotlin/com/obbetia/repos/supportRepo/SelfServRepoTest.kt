package com.obbetia.repos.supportRepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsDown
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsUp
import com.obbetia.network.di.NetworkModule
import com.obbetia.network.helpers.AuthInterceptor
import com.obbetia.network.helpers.NetworkInterceptor
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Self-serve solutions (the repository the solution screen injects): thumbs up / down feedback, and a solution's video downloaded. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SelfServRepoTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun feedbackIsTakenAndVideoDownloads() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(context)
        session.updateUserToken(BackendServer.signIn("9876543210"))
        val monitor = ConnectivityManagerNetworkMonitor(context)
        val retrofit = NetworkModule.provideAtherRetrofit(
            NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor(), AuthInterceptor(session, base), NetworkInterceptor(monitor)),
            NetworkModule.provideConverterFactory(), base)
        val repo = SelfServRepoImpl(NetworkModule.provideSupportService(retrofit), NetworkModule.provideSafeApiRequest(monitor, noAnalytics))

        val up = withTimeout(20_000) { repo.submitFeedbackThumbsUp(SelfServeFeedbackThumbsUp(true, 1, 11, 112)).first { it !is Result.Loading } }
        assertEquals(true, (up as Result.Success).data.success)
        val down = SelfServeFeedbackThumbsDown(false, 1, 11, 112, "Still stops", listOf("Steps did not help"))
        assertTrue(withTimeout(20_000) { repo.submitFeedbackThumbsDown(down).first { it !is Result.Loading } } is Result.Success)

        val video = withTimeout(20_000) { repo.downloadVideo("${base}api/v1/cms/self-serve/videos/", "1122.mp4").first() }
        assertEquals("ftyp", (video as Result.Success).data.bytes().copyOfRange(4, 8).decodeToString()) // an MP4 file
    }
}
