package com.obbetia.base

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesContract
import com.obbetia.ci.ui.safetyguidelines.SafetyGuidelinesViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactoryImpl
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.remoteconfig.RemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen's ViewModel (safety guidelines): init sets state, an event becomes an effect that reads that state. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BaseViewModelTest {
    @After
    fun tearDown() = FirebaseRemoteConfig.setServerValues(emptyMap()) // the stand-in's template is one per JVM

    @Test
    fun eventsBecomeEffectsFromTheCurrentState() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        FirebaseRemoteConfig.setServerValues(mapOf("app_citywise_support_numbers" to """{"pune":"02011112222"}"""))
        val sessions = SessionManager(context)
        sessions.updateSelectedScooter(Scooter(city = "Pune"))
        val remoteConfig = RemoteConfig(context, AtherConfigManager(context))
        shadowOf(Looper.getMainLooper()).idle()
        val vm = SafetyGuidelinesViewModel(context, remoteConfig, sessions, AppAccessProviderFactoryImpl())
        assertEquals("02011112222", vm.viewState.value.supportNumber)

        vm.setEvent(SafetyGuidelinesContract.Event.OnCallSupportClick)
        shadowOf(Looper.getMainLooper()).idle()
        val effect = withTimeout(5_000) { vm.effect.first() }
        assertEquals(SafetyGuidelinesContract.Effect.Navigation.CallSupport("02011112222"), effect)
    }
}
