/*
 * Holds the trip summary payload in one optional data field, which is null when the field is
 * absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class TripSummaryResponse(
    val data: TripSummaryResponseData? = null,
)
