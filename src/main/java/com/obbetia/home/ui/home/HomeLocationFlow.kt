/*
 * Exposes a session flow as a flow of home addresses: each collect call collects the upstream flow
 * through a new HomeLocationCollector wrapping the caller's collector.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeLocationFlow(private val upstream: Flow<UserSession>) :
    Flow<User.Locations.Address?> {
    override suspend fun collect(collector: FlowCollector<User.Locations.Address?>) {
        upstream.collect(HomeLocationCollector(collector))
    }
}
