package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Halo helmet settings from the halo_configs Remote Config value: the user-manual links per model.
 */
@Serializable
data class HaloConfigs(
    @SerialName("halo_manual") val haloManual: String = "",
    @SerialName("halo_bit_manual") val haloBitManual: String = "",
)
