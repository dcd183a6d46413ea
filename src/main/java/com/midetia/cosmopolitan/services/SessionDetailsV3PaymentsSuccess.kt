/*
 * Turns a PaymentsData result into a call on the success callback. It supplies the stored
 * responseTime and casts the payments value to ChargingSessionData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class SessionDetailsV3PaymentsSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        success.invoke(responseTime, it as ChargingSessionData)
    }
}
