/*
 * Turns a flow of user sessions into a Boolean flow of their scooterSelection values by wrapping
 * each downstream collector in a mapping collector.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FingerSwipeMapFlow(
    private val source: Flow<UserSession>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            FingerSwipeMappingCollector(
                collector
            )
        )
    }
}
