@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // navController is internal to the app module (Maven compiles tests as its friend)

package com.peldedex.ui.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.navigation.Screen
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.backend.BackendServer

/** Amazon's account-linking return link opens MainActivity on the voice assistant screen with its state and code. */
@RunWith(AndroidJUnit4::class)
class AlexaLinkReturnTest {
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()

    @After
    fun tearDown() { BackendServer.reset(); stopKoin() }

    @Test
    fun theLinkReturnOpensTheVoiceAssistantForASubscriber() {
        BackendServer.start()
        AppProviders.start()
        val subscriber = BasicScooterInfo(displayId = "S1", hasAppAccess = true, hasNavigationAccess = true, variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false)
        runBlocking(Dispatchers.IO) { app.sessionManager.updateUserSession { copy(userToken = "user-token", selectedScooterId = "S1", selectedBasicScooterInfo = subscriber) } }

        val link = Uri.parse("https://app.scooter-maker.example/alexa?state=link-state&code=amazon-code")
        val scenario = ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, link, app, MainActivity::class.java))
        fun entry() = run { var e: androidx.navigation.NavBackStackEntry? = null; scenario.onActivity { e = it.navController.currentBackStackEntry }; e }
        compose.waitUntil(30_000) { entry()?.destination?.route == Screen.VoiceAssistance.route }
        assertEquals("amazon-code", entry()?.arguments?.getString("code"))
        assertEquals("link-state", entry()?.arguments?.getString("state"))
    }
}
