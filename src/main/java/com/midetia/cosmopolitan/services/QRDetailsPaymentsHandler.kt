/*
 * Adapts a QRData success callback to accept PaymentsData, casting the value to QRData and passing
 * the stored response time first.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class QRDetailsPaymentsHandler(private val success: (Double, QRData) -> Unit, private val responseTime: Double) : (PaymentsData) -> Unit {
    override operator fun invoke(it: PaymentsData) {
        success(responseTime, it as QRData)
    }
}
