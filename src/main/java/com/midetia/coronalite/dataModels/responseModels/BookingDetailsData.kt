/*
 * Holds one booking's slot, logistics, rider and location details as a kotlinx-serializable
 * record; each field has a default, so any missing key still decodes.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * slotMonthDate and slotDayTime default to empty strings, not null, and the var fields can be
 * reassigned after decoding.
 */
@Serializable
data class BookingDetailsData (
    var slotStartTime : String? = null,
    var slotMonthDate : String? =  "",
    var slotDayTime : String? = "",
    val slotEndTime: String?  = null,
    val logisticStatus: String? = null,
    val serviceType: String? = null,
    val riderName: String? = null,
    val riderContactNumber: String?= null,
    val trackLink: String?= null,
    val address: String? = null,
    var pickupLocation: String? = null
)
