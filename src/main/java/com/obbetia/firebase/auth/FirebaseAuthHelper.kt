/*
 * Wraps Firebase Authentication custom-token sign-in as suspend calls that report success as
 * either a Boolean or a Result. Both paths share a private signIn that rejects blank tokens and
 * awaits the Firebase task. The object also reports sign-in state, signs out and fetches the
 * current token.
 */
package com.obbetia.firebase.auth

import com.obbetia.networkutils.Result
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import timber.log.Timber

object FirebaseAuthHelper {

    suspend fun signInWithCustomToken(firebaseToken: String): Boolean {
        return try {
            val result = signIn(firebaseToken)
            result.user != null
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun signInWithCustomTokenResult(firebaseToken: String):Result<Unit> {
        return try {
            val result = signIn(firebaseToken)
            // A null user throws IllegalStateException here, which the catch turns into
            // GenericError.
            check(result.user != null)
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            Result.GenericError(e)
        }
    }

    private suspend fun signIn(firebaseToken: String): AuthResult {
        // A blank token throws IllegalArgumentException, which both public callers catch.
        require(firebaseToken.isNotBlank())
        return Firebase.auth.signInWithCustomToken(firebaseToken).await()
    }

    fun isUserSignedIn(): Boolean {
        return Firebase.auth.currentUser != null
    }

    fun signOut() {
        Firebase.auth.signOut()
    }

    suspend fun getAuthPayload():String?{
        // Passing false means no forced token refresh.
        return Firebase.auth.getAccessToken(false).await().token
    }
}
