package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

/**
 * Takes one QRData and forwards it, wrapped in a list, with the captured response time.
 */
class SessionHistorySuccess3(
    private val success: (Double, List<QRData?>?) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(it: QRData) {
        success(responseTime, listOf(it))
    }

}
