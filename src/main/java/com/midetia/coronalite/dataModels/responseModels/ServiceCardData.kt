/*
 * Holds one service job card record decoded with kotlinx.serialization; every property is nullable
 * and defaults to null, so keys absent from the input decode as null instead of failing.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * The last four properties are var, so they can be reassigned after decoding, while the others
 * stay fixed once built.
 */
@Serializable
data class ServiceCardData(
    val slaBreached: Boolean? = null,
    val voc: String? = null,
    val subStatus: String? = null,
    val serviceStartedOn: String? = null,
    val deliveredOn: String? = null,
    val jobCardId: String? = null,
    val serviceAdvisorName: String? = null,
    val serviceAdvisorContactNumber: String? = null,
    val jobCardStatus: String? = null,
    val title: String? = null,
    val description: String? = null,
    var nextEvent: String? = null,
    var eventTag: String? = null,
    var bookingType: String? = null,
    var bookingDetails: BookingDetails? = null
)
