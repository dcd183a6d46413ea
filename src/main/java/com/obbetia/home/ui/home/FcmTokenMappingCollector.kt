/*
 * Passes only the FCM token of each incoming user session on to the wrapped string collector.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenMappingCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<UserSession> {
    override suspend fun emit(value: UserSession) {
        collector.emit(value.fcmToken)
    }
}
