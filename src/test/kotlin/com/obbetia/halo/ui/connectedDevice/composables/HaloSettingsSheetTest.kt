package com.obbetia.halo.ui.connectedDevice.composables

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract
import com.peldedex.FragmentActivityHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The helmet's settings sheet: Disconnect is offered beside Delete and reaches its callback. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HaloSettingsSheetTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FragmentActivityHost).around(compose)

    @Test
    fun disconnectIsOffered() {
        var disconnected = 0
        compose.setContent {
            HaloSettingsSheet(HaloConnectedContract.State.initialState, onChitChatClicked = {}, onMusicSharingClicked = {},
                onDisconnectClicked = { disconnected++ }, onDeleteClicked = {})
        }
        compose.onNodeWithText("Disconnect").performClick()
        assertEquals(1, disconnected)
    }
}
