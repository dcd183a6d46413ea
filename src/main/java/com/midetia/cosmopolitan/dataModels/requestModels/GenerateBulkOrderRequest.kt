/*
 * Request body whose required order type is serialized under the JSON key type.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerateBulkOrderRequest(
    @SerialName("type")
    val orderType: String
)
