package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Display details of one ride mode, from the modes_and_model_mapping Remote Config value.
 */
@Serializable
data class ModeDetails(
    @SerialName("mode_id") val modeId: String = "",
    @SerialName("display_name") val displayName: String = "",
    @SerialName("color_info") val colorInfo: String = "",
    /** Short label of the mode (ride insights' expected range row). */
    @SerialName("short_name") val shortName: String = "",
    /** Key of this mode's predicted range in the scooter's trip summary. */
    @SerialName("predicted_range_path") val predictedRangePath: String? = null,
)
