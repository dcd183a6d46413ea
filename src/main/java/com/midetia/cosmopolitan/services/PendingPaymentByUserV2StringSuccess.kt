/*
 * Lets a nullable String callback slot forward to the success callback, along with the stored
 * response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentByUserV2StringSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {

    override operator fun invoke(it: String?) {
        // A null argument fails this cast, as does any other String value.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
