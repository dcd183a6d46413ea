/*
 * Passes on only connection info request intents from a flow and drops every other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

class RequestConnectionInfoFilter<T>(private val downstream: FlowCollector<UserIntent>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that don't match are skipped without an error.
        if (value is PeripheralContractor.Intent.RequestConnectionInfo) {
            downstream.emit(value)
        }
    }
}
