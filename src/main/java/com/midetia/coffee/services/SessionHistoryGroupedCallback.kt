/*
 * Forwards grouped session history to the generic success callback. The response time is read from
 * the shared Ref at invoke time, so it may be filled after construction.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData
import kotlin.jvm.internal.Ref

class SessionHistoryGroupedCallback(
    private val success: (Double, Any) -> Unit,
    private val responseTimeRef: Ref.DoubleRef
) : (LinkedHashMap<String, List<SessionHistoryData>>) -> Unit {

    override fun invoke(sessions: LinkedHashMap<String, List<SessionHistoryData>>) {
        success(responseTimeRef.element, sessions)
    }
}
