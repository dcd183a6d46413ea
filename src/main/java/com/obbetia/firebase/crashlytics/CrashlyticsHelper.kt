/*
 * Forwards exceptions, the user id and custom keys to Firebase Crashlytics, whose instance is
 * fetched lazily on first use.
 */
package com.obbetia.firebase.crashlytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object CrashlyticsHelper {
    private val crashlytics by lazy { Firebase.crashlytics }

    fun logException(exception: Exception) {
        crashlytics.recordException(exception)
    }

    fun logNonFatalException(throwable: Throwable) {
        // The "NonFatal" key stays true for later reports, as nothing here resets it.
        crashlytics.setCustomKey("NonFatal", true)
        crashlytics.recordException(throwable)
    }

    fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

}
