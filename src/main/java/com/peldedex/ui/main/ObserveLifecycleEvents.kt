/*
 * Suspends while passing every lifecycle event of the owner to a LifecycleEventCollector built on
 * the activity, until the calling coroutine is cancelled.
 */
package com.peldedex.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.eventFlow

internal suspend fun observeLifecycleEvents(lifecycleOwner: LifecycleOwner, activity: MainActivity) {
    lifecycleOwner.lifecycle.eventFlow.collect(LifecycleEventCollector(activity))
}
