/*
 * Serializable response carrying one optional message, which is null when the field is absent.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class ChargerWarrantyDetails(
    val message: String? = null
)
