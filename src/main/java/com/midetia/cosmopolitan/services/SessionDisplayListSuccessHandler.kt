/*
 * Binds a response time to a success callback for session display lists and exposes it as a
 * (List<SessionDisplayData>) -> Unit.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class SessionDisplayListSuccessHandler(private val success: (responseTime: Double, response: List<SessionDisplayData>) -> Unit
 , private val responseTime: Double) : (List<SessionDisplayData>) -> Unit {

    /**
     * Passes the list through unchanged with the stored time.
     */
    override fun invoke(resData: List<SessionDisplayData>) {
        return success(responseTime, resData)
    }

}
