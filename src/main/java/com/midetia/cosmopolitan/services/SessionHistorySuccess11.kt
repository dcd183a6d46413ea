/*
 * Adapts a one-argument SessionDisplayData list callback to success, passing the list unchanged
 * along with the response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class SessionHistorySuccess11(
    private val success: (Double, List<SessionDisplayData?>?) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData?>) -> Unit {
    override fun invoke(it: List<SessionDisplayData?>) {
        success(responseTime, it)
    }

}
