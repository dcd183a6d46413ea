/*
 * Error step for the session preferences read: an I/O failure becomes a single empty snapshot so
 * collection can go on, while any other throwable is logged as non-fatal and rethrown.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences on an IOException; logs and rethrows anything else.
internal class SessionUuidErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        e: Throwable

    ) {
        if (e is IOException) {
            // Downstream mapping then sees every key as absent and falls back to its defaults.
            collector.emit(emptyPreferences())
        } else {
            logNonFatalToFireBaseCrashlytics(e)
            throw e
        }
    }
}
