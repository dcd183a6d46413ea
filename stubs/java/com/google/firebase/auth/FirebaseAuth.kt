// Stand-in for Firebase Authentication (not the real library): a custom token signs a user in (the
// token's own text is the user's id token; its "uid" claim, when the token is a JWT, is the uid);
// sign-out forgets the user.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isBlank()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token is blank."))
        }
        val user = FirebaseUser(uid = uidOf(token), idToken = token)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    /** The signed-in user's id token; fails when nobody is signed in. */
    fun getAccessToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val user = currentUser
            ?: return Tasks.forException(FirebaseAuthException("ERROR_NO_SIGNED_IN_USER", "No user is signed in."))
        return Tasks.forResult(GetTokenResult(user.idToken))
    }

    private fun uidOf(token: String): String {
        val parts = token.split('.')
        if (parts.size == 3) {
            runCatching {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                JSONObject(payload).optString("uid").takeIf { it.isNotBlank() }
            }.getOrNull()?.let { return it }
        }
        return "uid-" + Integer.toHexString(token.hashCode())
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance
    }
}
