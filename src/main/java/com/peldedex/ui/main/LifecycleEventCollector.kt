package com.peldedex.ui.main

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counts the days on which the app is opened, once per creation of the activity; the count feeds
 * the in-app review prompt.
 */
class LifecycleEventCollector(private val activity: MainActivity) : FlowCollector<Lifecycle.Event> {
    override suspend fun emit(value: Lifecycle.Event) {
        if (value == Lifecycle.Event.ON_CREATE) {
            countAppOpenDay(activity)
        }
    }
}
