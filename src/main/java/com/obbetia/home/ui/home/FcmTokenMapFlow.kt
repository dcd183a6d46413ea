/*
 * Turns a flow of user sessions into a flow of their FCM tokens by wrapping each downstream
 * collector in a mapping collector.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenMapFlow(
    private val source: Flow<UserSession>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            FcmTokenMappingCollector(
                collector
            )
        )
    }
}
