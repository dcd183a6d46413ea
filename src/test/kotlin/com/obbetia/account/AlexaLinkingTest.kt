package com.obbetia.account

import android.net.Uri
import androidx.navigation.NavDeepLink
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.account.ui.voiceAssistance.SheetType
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Effect
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract.Event
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceViewModel
import com.obbetia.navigation.Screen
import com.peldedex.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Alexa linking: a linking code opens Amazon's consent page; the code Amazon returns links Alexa, once. */
@RunWith(AndroidJUnit4::class)
class AlexaLinkingTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun consentCodeLinksAlexaOnce() {
        val token = BackendServer.signIn("9000000081")
        val userId = (URL(app.base + "auth/v1/alexa/code?client_id=probe&client_secret=x").openConnection() as HttpURLConnection)
            .run { requestMethod = "POST"; setRequestProperty("Authorization", "Bearer $token")
                Regex("\"user_id\":\"(\\d+)\"").find(inputStream.reader().readText())!!.groupValues[1] }
        val dbUrl = "https://user-$userId-rtdb.firebaseio.example"
        app.updateSession { copy(userToken = token, userId = userId, userDbUrl = dbUrl) }

        val screen: VoiceAssistanceViewModel = app.vm(VoiceAssistanceViewModel::class.java.name)
        val effects = app.effects<Effect>(screen)
        val state = { screen.viewState.value }
        screen.setEvent(Event.ConnectToAlexa)
        app.waitUntil("consent page") { effects.any { it is Effect.Navigation.OpenURL } }
        val consent = Uri.parse(effects.filterIsInstance<Effect.Navigation.OpenURL>().single().url)
        val linkingCode = consent.getQueryParameter("state")!!
        assertTrue(linkingCode.isNotBlank())

        // Amazon returns through the alexa/{state}/{code} deep link; the screen asks for authorisation.
        val back = Uri.parse("https://app.scooter-maker.example/alexa/$linkingCode/amzn-code-1")
        val args = NavDeepLink(Screen.VoiceAssistance.deepLink!!).getMatchingArguments(back, emptyMap())!!
        screen.setEvent(Event.HandleParams(args.getString("state")!!, args.getString("code")!!))
        screen.setEvent(Event.UpdateAlexaStatus)
        screen.setEvent(Event.AuthorizeAlexa)
        app.waitUntil("linked") { state().sheetType == SheetType.LINKED && !state().isLoading }
        assertTrue(state().isLinked && state().showSheet)
        app.waitUntil("linked flag in the user's database") {
            runBlocking { FirebaseDatabase.getInstance(dbUrl).getReference("users/$userId/app/voice_assistant/alexa").get().await() }.value == true
        }

        screen.setEvent(Event.HandleParams(linkingCode, "amzn-code-2"))
        screen.setEvent(Event.AuthorizeAlexa)
        app.waitUntil("second use refused") { state().sheetType == SheetType.LINKING_FAILED }
        assertEquals("", state().alexaCode)
    }
}
