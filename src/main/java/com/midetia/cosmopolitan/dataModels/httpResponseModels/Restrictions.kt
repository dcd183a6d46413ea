/*
 * Reads three integer limits from snake_case JSON keys; an absent key yields 0, while an explicit
 * JSON null stays null.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Restrictions(
    @SerialName("min_power")
    val minPower: Int? = 0,
    @SerialName("max_power")
    val maxPower: Int? = 0,
    @SerialName("min_duration")
    val minDuration: Int? = 0
)
