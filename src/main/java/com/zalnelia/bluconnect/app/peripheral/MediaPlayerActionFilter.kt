/*
 * Collector adapter that passes only MediaPlayerAction intents downstream and drops every other
 * value, null included, without error.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

internal class MediaPlayerActionFilter<T : UserIntent?>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is PeripheralContractor.Intent.MediaPlayerAction -> {
                downstream.emit(value as T)
            }
        }
    }
}
