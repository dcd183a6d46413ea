/*
 * Serializable time window whose start_time and end_time arrive as strings, empty when absent.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WindowRange(
    @SerialName("end_time")
    val endTime: String? = "",
    @SerialName("start_time")
    val startTime: String? = ""
)
