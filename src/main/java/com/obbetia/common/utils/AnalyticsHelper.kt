/*
 * Keeps the latest user session in a shared companion field, updated while initialise collects the
 * session flow.
 */
package com.obbetia.common.utils

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.UserSession
import javax.inject.Inject

class AnalyticsHelper @Inject constructor(
    private val sessionManager: SessionManager
) {
    suspend fun initialise() {
        // collect returns only when the flow completes, so this call keeps suspending while
        // updates arrive.
        sessionManager.getUserSessionFlow().collect { userSession = it }
    }

    companion object {
        /**
         * Stays null until the first session is emitted.
         */
        var userSession: UserSession? = null
            private set
    }

}
