package com.obbetia.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.account.ui.account.AccountViewModel
import com.peldedex.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Logout from the profile menu: the server forgets the token, the session is cleared, the login screen follows. */
@RunWith(AndroidJUnit4::class)
class LogoutTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    private fun status(token: String): Int =
        (URL(app.base + "api/v1/auth/user/scooters/firebase-dbs").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            responseCode
        }

    @Test
    fun logoutEndsTheSession() {
        val session = app.session
        val token = BackendServer.signIn("9000000003")
        app.updateSession { copy(userToken = token, userId = "1") }
        assertEquals(200, status(token))

        val account: AccountViewModel = app.vm(AccountViewModel::class.java.name)
        val effects = app.effects<AccountContract.Effect>(account)
        account.setEvent(AccountContract.Event.Logout)
        app.waitUntil("login screen") { effects.any { it is AccountContract.Effect.Navigation.LoginScreen } }
        app.waitUntil("session cleared") { session.userSession.userToken.isEmpty() }
        assertEquals(401, status(token))
    }
}
