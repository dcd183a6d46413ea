/*
 * Wraps each QR data item in a one-element list and forwards it to success with the response time
 * fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class FavouriteAndRecentQrForwarder(
    private val success: (Double, List<QRData>) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(qrData: QRData) {
        success(responseTime, listOf(qrData))
    }
}
