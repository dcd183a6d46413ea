/*
 * Delivers a received list of LocationsData to a success callback expecting QRData, casting it and
 * supplying the response time set at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class QRDetailsLocationsHandler(private val success: (Double, QRData) -> Unit, private val responseTime: Double) : (List<LocationsData>) -> Unit {
    override operator fun invoke(it: List<LocationsData>) {
        success(responseTime, it as QRData)
    }
}
