package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

/**
 * Receives a nullable String, which is never a SessionDisplayData list, and forwards null with the
 * captured response time.
 */
class SessionHistorySuccess8(
    private val success: (Double, List<SessionDisplayData?>?) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        success(responseTime, it as? List<SessionDisplayData>)
    }

}
