/*
 * Passes session history grouped under string keys to the generic success handler, along with a
 * response time.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData
import kotlin.jvm.internal.Ref

class SessionHistoryCallback(private val success: (Double, Any?) -> Unit,
                             private val responseTime : Ref.DoubleRef
) : (LinkedHashMap<String, List<SessionHistoryData>>) -> Unit {
    override fun invoke(sessions: LinkedHashMap<String, List<SessionHistoryData>>) {
        // The map keeps its insertion order, and the handler receives it typed only as Any?.
        success.invoke(responseTime.element, sessions)
    }
}
