/*
 * Adapts a collector of work addresses to accept user sessions, passing each session's work
 * address, null included, downstream.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.FlowCollector

class WorkLocationCollector(private val collector: FlowCollector<User.Locations.Address?>) :
    FlowCollector<UserSession> {

    override suspend fun emit(value: UserSession) {
        collector.emit(value.workAddress)
    }
}
