/*
 * Filters a stream of user intents: only RequestFwAppState intents reach the wrapped collector,
 * and every other intent is dropped without any output.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

internal class FwAppStateIntentCollector(
    private val downstream: FlowCollector<UserIntent>
) : FlowCollector<UserIntent> {
    override suspend fun emit(value: UserIntent) {
        if (value is PeripheralContractor.Intent.RequestFwAppState) {
            downstream.emit(value)
        }
    }
}
