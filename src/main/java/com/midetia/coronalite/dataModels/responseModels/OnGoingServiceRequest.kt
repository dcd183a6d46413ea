/*
 * Serializable response record whose vinNumber and subStatus both have defaults, so either may be
 * missing from decoded input.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class OnGoingServiceRequest(
    val vinNumber: String? = null,
    val subStatus: String? = ""
)
