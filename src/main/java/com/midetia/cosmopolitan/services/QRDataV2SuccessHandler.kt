/*
 * Adapts a success callback to consume QRData, supplying a response time captured when the handler
 * is created.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class QRDataV2SuccessHandler(private val success: (responseTime: Double, data: List<LocationsData>) -> Unit
      , private val responseTime: Double) : (QRData) -> Unit {

    /**
     * Casts resData to List<LocationsData> and calls success once.
     */
    override fun invoke(resData: QRData) {
        return success(responseTime, resData as List<LocationsData>)
    }
}
