/*
 * Hands a QR data result to the success callback, preceded by the response time captured at
 * construction.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class GetQRDataCallback(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(it: QRData) {
        success(responseTime, it)
    }
}
