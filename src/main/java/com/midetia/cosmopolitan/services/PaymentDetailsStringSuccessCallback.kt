/*
 * Casts a string response to PaymentsData and forwards it with the stored response time; a null
 * response makes the cast throw.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class PaymentDetailsStringSuccessCallback(
    private val success: (Double, PaymentsData) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        success.invoke(responseTime, response as PaymentsData)
    }
}
