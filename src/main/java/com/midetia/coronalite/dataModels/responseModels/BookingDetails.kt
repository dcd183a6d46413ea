/*
 * Holds optional booking data for pickup, drop and walkin, decoded via kotlinx.serialization.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Null defaults make each key optional, so a missing key decodes as null.
 */
@Serializable
data class BookingDetails (
    val pickup: BookingDetailsData? = null,
    val drop: BookingDetailsData? = null,
    val walkin: BookingDetailsData? = null,
        )
