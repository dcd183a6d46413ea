/*
 * Holds one element decoded by kotlinx.serialization, with nested restriction and estimation
 * objects.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys fall back to empty strings or null, while an explicit JSON null still yields
 * null.
 */
@Serializable
data class Elements(
    val type: String? = "",
    @SerialName("last_updated")
    val lastUpdated: String? = "",
    val uuid: String? = "",
    val restrictions: Restrictions? = null,
    val estimation: Estimation? = null
)
