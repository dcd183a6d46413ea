/*
 * Adapts a one-argument session-map callback to a two-argument success handler, adding the
 * response time held in a shared DoubleRef.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData
import kotlin.jvm.internal.Ref

class SessionHistoryMapCallback(
    private val success: (Double, LinkedHashMap<String, List<SessionHistoryData>>) -> Unit,
    private val responseTime: Ref.DoubleRef
) : (LinkedHashMap<String, List<SessionHistoryData>>) -> Unit {

    override fun invoke(sessions: LinkedHashMap<String, List<SessionHistoryData>>) {
        // The ref is read here, when invoked, so a time written into it after construction still
        // reaches the handler.
        success(responseTime.element, sessions)
    }
}
