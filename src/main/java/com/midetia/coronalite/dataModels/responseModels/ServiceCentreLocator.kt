/*
 * Holds a branch's map location string and its latitude and longitude.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input without a key still deserializes.
 */
@Serializable
data class ServiceCentreLocator(
    val branchMapsLocation: String? = null,
    val branchLatitude: Double? = null,
    val branchLongitude: Double? = null
)
