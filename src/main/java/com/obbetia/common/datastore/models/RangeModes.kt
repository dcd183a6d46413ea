/*
 * Holds range-mode data decoded from JSON. availableModes maps a lowercase key to its mode codes
 * and is read by getRangeModeList. modeDetails and systemModes default to null when absent.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RangeModes(
    @SerialName("available_modes")
    val availableModes: Map<String, List<String>>,
    @SerialName("model_name_mapping")
    val modelNameMapping: Map<String, String>,
    @SerialName("mode_details")
    val modeDetails: Map<String, ModeDetails>? = null,
    @SerialName("system_name_mapping")
    val systemModes: Map<String, String>? = null
)
