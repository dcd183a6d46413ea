/*
 * Decodes the next_start_time and page_size JSON keys into nullable fields, each left null when
 * its key is missing.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripsPageData(
    @SerialName("next_start_time")
    val nextStartTime: Long? = null,
    @SerialName("page_size")
    val pageSize: Int? = null
)
