package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// IO failures fall back to empty preferences; anything else is reported and rethrown.
internal suspend fun FlowCollector<Preferences>.handleStringValueError(e: Throwable) {
    // An IOException turns into one empty snapshot, so readers get defaults instead of an error.
    when (e) {
        is IOException -> {
            emit(emptyPreferences())
        }

        else -> {
            // Non-IO errors are logged before rethrowing so the report survives the failure.
            logNonFatalToFireBaseCrashlytics(e)
            throw e
        }
    }
}
