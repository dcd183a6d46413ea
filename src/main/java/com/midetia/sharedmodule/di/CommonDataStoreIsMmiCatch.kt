package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Has the shape of a Flow.catch handler, so a failed read ends the flow without emitting.
 */
internal suspend fun FlowCollector<Preferences>.isMmiCatch(e: Throwable) {
    // Read errors are swallowed and nothing is emitted.
}
