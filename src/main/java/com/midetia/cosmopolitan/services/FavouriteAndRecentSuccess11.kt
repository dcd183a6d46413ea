/*
 * Passes a SessionDisplayData list unchanged to the wrapped success callback, paired with the
 * response time that was captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class FavouriteAndRecentSuccess11(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        success(responseTime, it)
    }
}
