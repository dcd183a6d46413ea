package com.obbetia.ci.ui.safetyguidelines

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetia.common.datastore.models.Scooter
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Safety guidelines: the call-support button dials the scooter's city's number (remote config); Nepal's scooters get none. */
@RunWith(AndroidJUnit4::class)
class SafetyGuidelinesTest {
    private val h = AppHarness()

    @After
    fun tearDown() {
        FirebaseRemoteConfig.setServerValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        h.close()
    }

    private fun screenFor(scooter: Scooter): SafetyGuidelinesViewModel {
        h.updateSession { it.copy(selectedScooterId = scooter.vin, selectedScooter = scooter) }
        return SafetyGuidelinesViewModel(h.activity.application, com.obbetia.firebase.remoteconfig.RemoteConfig(h.activity.application,
            com.obbetia.common.datastore.AtherConfigManager(h.activity.application)), h.session,
            com.obbetia.common.appAccessProvider.AppAccessProviderFactoryImpl())
    }

    @Test
    fun callSupportDialsTheCitysNumber() {
        FirebaseRemoteConfig.setServerValues(mapOf("app_citywise_support_numbers" to """{"pune":"02011112222"}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        val pune = screenFor(Scooter(vin = "MD9AT1AB0RH000001", city = "Pune"))
        val effects = h.effects<SafetyGuidelinesContract.Effect>(pune)
        assertEquals(true, pune.viewState.value.showCallSupportButton)
        pune.setEvent(SafetyGuidelinesContract.Event.OnCallSupportClick)
        h.waitUntil("call") { effects.isNotEmpty() }
        assertEquals(SafetyGuidelinesContract.Effect.Navigation.CallSupport("02011112222"), effects.single())

        assertEquals("08012345678", screenFor(Scooter(vin = "MD9AT1AB0RH000002", city = "Agra")).viewState.value.supportNumber)
        assertEquals(false, screenFor(Scooter(vin = "MD9AT1AB0RH0N0003", city = "Kathmandu")).viewState.value.showCallSupportButton)
    }
}
