/*
 * Adapts a time-taking success callback to one taking QRData, adding the fixed time and casting
 * the data to FareEstimationData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class FareEstimationFromQRData(
    private val success: (Double, FareEstimationData) -> Unit,
    private val responseTime: Double
) : ((QRData) -> Unit) {
    /**
     * Throws ClassCastException if the QRData instance is not also a FareEstimationData.
     */
    override fun invoke(qrData: QRData) {
        success(responseTime, qrData as FareEstimationData)
    }
}
