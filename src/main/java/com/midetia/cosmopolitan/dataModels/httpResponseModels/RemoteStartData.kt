/*
 * Maps snake_case JSON keys onto these fields through kotlinx.serialization; an absent uuid key
 * becomes an empty string, an absent vehicle stays null, and an explicit JSON null is kept as
 * null.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteStartData(
    @SerialName("distributionbox_uuid")
    val distributionBoxUuid: String? = "",
    @SerialName("location_uuid")
    val locationUuid: String? = "",
    @SerialName("pod_uuid")
    val podUuid: String? = "",
    @SerialName("vehicle")
    val vehicle: String? = null
)
