/*
 * Passes a SessionDisplayData list unchanged to the wrapped success callback, pairing it with the
 * response time captured when this object was created.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class AllIssuesSuccess11(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        success(responseTime, it)
    }
}
