package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// IO errors fall back to empty preferences; anything else is logged and rethrown
internal class CommonDataStoreChargingUuidsCatch {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        e: Throwable
    ) {
        // Read failures become one empty snapshot, so collectors get all-default values instead of
        // an error.
        if (e is IOException) {
            collector.emit(emptyPreferences())
        } else {
            // Non-IO errors are logged first because rethrowing ends the flow.
            logNonFatalToFireBaseCrashlytics(e)
            throw e
        }
    }
}
