/*
 * Lets a success callback that expects a response time and a location list be passed where a
 * PaymentsData consumer is needed.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class PaymentsSuccessHandler(
    private val success: (responseTime: Double, data: List<LocationsData>) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {

    /**
     * The response time comes from the constructor; resData is cast to List<LocationsData>.
     */
    override fun invoke(resData: PaymentsData) {
        return success(responseTime, resData as List<LocationsData>)
    }

}
