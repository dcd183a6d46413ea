/*
 * Lets a success callback that expects QRData receive FareEstimationData: the value is cast to
 * QRData and sent with the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class QRDetailsFareAdapter(private val success: (Double, QRData) -> Unit,
                                private val responseTime:Double ) :
( FareEstimationData ) -> Unit{
    override fun invoke(it: FareEstimationData) {
        success(responseTime,it as QRData)
    }
}
