package com.midetia.sharedmodule.fireBaseRepo

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await

//Firebase Auth Module
object FirebaseAuthHelper {

    /**
     * Sign in with a Firebase custom token
     */
    suspend fun signInWithCustomToken(firebaseToken: String?): Boolean {
        return try {
            // await suspends until the sign-in task completes, and a failed task throws into the
            // catch below.
            val result = Firebase.auth.signInWithCustomToken(firebaseToken.orEmpty()).await()
            result?.user != null
        } catch (e: Exception) {
            // Any failure is logged as non-fatal and reported as false instead of being rethrown.
            e.logNonFatalToFireBaseCrashlytics()
            false
        }
    }

    /**
     * Check if user is signed in
     */
    val hasUser: Boolean
        get() = Firebase.auth.currentUser != null

    /**
     * Sign out from Firebase
     */
    fun signOut() {
        Firebase.auth.signOut()
    }
}
