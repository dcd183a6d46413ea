package com.obbetia.auth.ui.otp.composables

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.otp.OTPContract
import com.peldedex.FragmentActivityHost
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The OTP screen handles each effect its view model sends, also two sent at once. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OTPScreenTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FragmentActivityHost).around(compose)

    @Test
    fun eachEffectOfABurstIsHandled() {
        val navigations = mutableListOf<OTPContract.Effect.Navigation>()
        // a failed sign-in's toast and, at once, a navigation step
        compose.setContent {
            OTPScreen(OTPContract.State(), flowOf(OTPContract.Effect.ShowToast("Sign In Failed"), OTPContract.Effect.Navigation.Back), {}) { navigations += it }
        }
        compose.waitUntil(5_000) { navigations.isNotEmpty() }
        assertEquals(listOf(OTPContract.Effect.Navigation.Back), navigations)
        assertTrue(ShadowToast.showedToast("Sign In Failed"))
    }
}
