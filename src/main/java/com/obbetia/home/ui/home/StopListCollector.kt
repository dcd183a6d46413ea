/*
 * Reduces each user session to its cached trip map, keyed by string, and emits that map to the
 * wrapped collector.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.UserSession
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.FlowCollector

class StopListCollector(private val collector: FlowCollector<PersistentMap<String, CachedTrip>>) :
    FlowCollector<UserSession> {

    override suspend fun emit(value: UserSession) {
        collector.emit(value.cachedTrip)
    }
}
