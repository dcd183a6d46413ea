package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.getVehicleNameCatch(e: Throwable) {
    // Read errors are swallowed and nothing is emitted.
}
