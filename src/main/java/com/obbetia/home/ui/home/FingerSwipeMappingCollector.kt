/*
 * Passes the scooterSelection value of each incoming user session on to the wrapped Boolean
 * collector.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.FlowCollector

class FingerSwipeMappingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<UserSession> {
    override suspend fun emit(value: UserSession) {
        collector.emit(value.scooterSelection)
    }
}
