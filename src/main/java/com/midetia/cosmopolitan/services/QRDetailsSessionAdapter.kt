/*
 * Adapts a QRData success callback to take ChargingSessionData, casting the value to QRData and
 * sending it with the stored response time; behaves the same as the B and C variants.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class QRDetailsSessionAdapter(private val success: (Double, QRData) -> Unit
                                       , private val responseTime: Double ) :
        ( ChargingSessionData ) -> Unit{
    override fun invoke(it: ChargingSessionData) {
        success(responseTime,it as QRData)
    }
}
