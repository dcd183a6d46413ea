/*
 * Wraps each PaymentsData in a one-element list, then passes that list to the success callback
 * with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class FavouriteAndRecentSuccess10(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        success(responseTime, listOf(it))
    }
}
