/*
 * Deserializes one milestone entry. Each field defaults to null when its JSON key is absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MilestonesSavingsData(
    val title: String? = null,
    @SerialName("milestone_value") val milestoneValue: Float? = null
)
