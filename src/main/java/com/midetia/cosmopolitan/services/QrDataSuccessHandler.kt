/*
 * Forwards one QR result to success as a one-item list, paired with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class QrDataSuccessHandler(private val  success:(Double, List<QRData>) -> Unit,private val responseTime: Double) :
    (QRData) -> Unit {
    override fun invoke(qrData: QRData) {
        success(responseTime, listOf(qrData))
    }

}
