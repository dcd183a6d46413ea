package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Read failures fall back to empty preferences; anything else is reported and rethrown.
internal suspend fun FlowCollector<Preferences>.emitEmptyTokenPreferencesOnError(
    exception: Throwable
) {
    // An IOException means the store could not be read, so collectors see one empty snapshot
    // instead of a failure.
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        // Other errors are logged before rethrowing so the flow still fails.
        exception.logNonFatalToFireBaseCrashlytics()
        throw exception
    }
}
