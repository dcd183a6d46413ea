/*
 * Handles a failure from a preferences read by taking the collector to recover into and the
 * throwable that ended the upstream, and recovering only from I/O errors.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences on an IOException; logs and rethrows anything else.
internal class LocationVehicleDataErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        e: Throwable
    ) {
        if (e is IOException) {
            // An empty snapshot lets the mappers run with every key absent, so their defaults
            // apply instead of the flow failing.
            collector.emit(emptyPreferences())
        } else {
            logNonFatalToFireBaseCrashlytics(e)
            // Rethrowing after logging keeps other failures visible to whoever collects.
            throw e
        }
    }
}
