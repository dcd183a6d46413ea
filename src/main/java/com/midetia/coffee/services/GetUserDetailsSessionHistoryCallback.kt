/*
 * Passes a session history map, grouped under string keys, to the success callback along with the
 * current response time from a shared holder.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData
import kotlin.jvm.internal.Ref

class GetUserDetailsSessionHistoryCallback(
    val success: (responseTime: Double, sessionList: LinkedHashMap<String, List<SessionHistoryData>>?) -> Unit,
    val responseTime: Ref.DoubleRef
): (LinkedHashMap<String, List<SessionHistoryData>>) -> Unit{
    /**
     * The map goes through as the same instance, so insertion order is kept; the time is read at
     * call time.
     */
    override fun invoke(list: LinkedHashMap<String, List<SessionHistoryData>>) = success.invoke(responseTime.element, list)
}
