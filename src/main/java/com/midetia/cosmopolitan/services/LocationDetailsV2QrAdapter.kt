package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

/**
 * Passes received QR data to success together with the response time captured at construction.
 */
class LocationDetailsV2QrAdapter(
    private val success: (Double, LocationsV2Item?) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(value: QRData) {
        // The value is cast to LocationsV2Item, or null for another type, before reaching success.
        success(responseTime, value as? LocationsV2Item)
    }
}
