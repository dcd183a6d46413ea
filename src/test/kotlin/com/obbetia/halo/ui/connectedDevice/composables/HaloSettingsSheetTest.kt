package com.obbetia.halo.ui.connectedDevice.composables

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The helmet's settings sheet: Disconnect is offered beside Delete and reaches its callback. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HaloSettingsSheetTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    /** A plain FragmentActivity host: declared to Robolectric's package manager before the rule launches it. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = FragmentActivity::class.java.name; packageName = context.packageName; theme = androidx.appcompat.R.style.Theme_AppCompat
            })
        }
    }).around(compose)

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
