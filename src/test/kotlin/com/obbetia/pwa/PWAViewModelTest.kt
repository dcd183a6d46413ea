package com.obbetia.pwa

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.pwa.ui.pwa.PWAContract
import com.obbetia.pwa.ui.pwa.PWAViewModel
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The PWA web view: the page gets the session's bearer header, and its JavaScript bridge drives the app. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PWAViewModelTest {
    @Test
    fun bearerHeaderAndBridgeActions() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val session = SessionManager(app)
        runBlocking { session.updateUserToken("tok-pwa") }
        val vm = PWAViewModel(app, session, ConnectivityManagerNetworkMonitor(app))
        val effects = mutableListOf<PWAContract.Effect>()
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects.add(it) } }

        vm.populateSharedValue("https://service.example/sr/7", PWAType.SERVICE_DETAILS)
        assertEquals("Bearer tok-pwa", vm.viewState.value.additionalHttpHeaders["Authorization"])
        assertEquals("https://service.example/sr/7", vm.viewState.value.url)

        // What the page posts through window.<bridge>.messageHandlers(...)
        val bridge = vm.viewState.value.pwaInterface
        bridge.messageHandlers("""{"type":"call","event":"click","data":{"contact":"+918000000000"}}""")
        bridge.messageHandlers("""{"type":"back","event":"click","data":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PWAContract.Effect.LaunchDialer("+918000000000"), PWAContract.Effect.Navigation.Back), effects)
    }
}
