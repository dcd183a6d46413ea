package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status of the pod behind the charging window.
 */
@Serializable
data class PodStatusInfo(
    @SerialName("pod_uuid")
    val podUuid: String? = "",
    val status: String? = "",
    @SerialName("status_code")
    val statusCode: Int? = 0
)
