/*
 * Turns a session flow into a flow of cached trip maps; each collect call collects upstream
 * through a fresh StopListCollector and returns when that upstream collection returns.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.UserSession
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopListFlow(private val upstream: Flow<UserSession>) :
    Flow<PersistentMap<String, CachedTrip>> {
    override suspend fun collect(collector: FlowCollector<PersistentMap<String, CachedTrip>>) {
        upstream.collect(StopListCollector(collector))
    }
}
