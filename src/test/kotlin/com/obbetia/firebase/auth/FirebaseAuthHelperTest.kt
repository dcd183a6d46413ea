package com.obbetia.firebase.auth

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Custom-token sign-in, the signed-in check and sign-out (Firebase Auth stand-in); a blank token signs nobody in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FirebaseAuthHelperTest {
    @Test
    fun customTokenSignsInAndSignOutSignsOut() = runBlocking {
        val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        val token = "${b64("""{"alg":"none"}""")}.${b64("""{"uid":"user-7"}""")}.x"

        assertFalse(FirebaseAuthHelper.signInWithCustomToken(" "))
        assertFalse(FirebaseAuthHelper.isUserSignedIn())

        assertTrue(FirebaseAuthHelper.signInWithCustomToken(token))
        assertTrue(FirebaseAuthHelper.isUserSignedIn())
        assertEquals("user-7", Firebase.auth.currentUser?.uid)
        assertTrue(FirebaseAuthHelper.getAuthPayload().orEmpty().isNotEmpty())

        FirebaseAuthHelper.signOut()
        assertFalse(FirebaseAuthHelper.isUserSignedIn())
    }
}
