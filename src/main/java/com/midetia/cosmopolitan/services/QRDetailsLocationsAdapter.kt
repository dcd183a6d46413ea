/*
 * Lets a success callback that expects QRData be used where a list of LocationsData arrives,
 * casting the list and adding the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class QRDetailsLocationsAdapter(private val success: (Double, QRData) -> Unit, private val responseTime:Double ) :
( List<LocationsData> ) -> Unit{
    override fun invoke(it: List<LocationsData>) {
        success(responseTime,it as QRData)
    }
}
