/*
 * Holds a price estimate decoded from JSON, with snake_case keys mapped onto camelCase properties.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing Int key decodes to 0, but an explicit JSON null stays null.
 */
@Serializable
data class Estimation(
    val price: Int? = 0,
    @SerialName("step_size")
    val stepSize: Int? = 0,
    @SerialName("max_steps")
    val maxSteps: Int? = 0,
    @SerialName("max_hours")
    val maxHours: Int? = 0,
    val vat: Double = 0.0
)
