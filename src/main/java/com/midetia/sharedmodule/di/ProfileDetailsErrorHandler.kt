/*
 * Recovers a profile preferences read from I/O errors by handing the collector an empty snapshot;
 * any other throwable is reported as non-fatal and then propagates to the collector's caller.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences on an IOException; logs and rethrows anything else.
internal class ProfileDetailsErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        e: Throwable

    ) {
        if (e is IOException) {
            collector.emit(emptyPreferences())
        } else {
            logNonFatalToFireBaseCrashlytics(e)
            // Only the IOException branch turns a failure into a value.
            throw e
        }
    }
}
