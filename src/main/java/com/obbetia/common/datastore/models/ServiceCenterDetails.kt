/*
 * Holds one service center's contact details, coordinates, timings and booking data as a
 * serializable record.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing keys; book falls back to false, not
 * null.
 */
@Serializable
data class ServiceCenterDetails(
    var name: String? = null,
    var address: String? = null,
    var contactNo: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var mapsLocation: String? = null,
    val book: Boolean? = false,
    var timings: List<TimingsData>? = null,
    val booking: BookingData? = null
)
