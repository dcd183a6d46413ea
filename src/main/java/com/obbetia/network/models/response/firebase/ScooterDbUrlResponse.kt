/*
 * Lists one database entry per scooter in a BaseResponse; a missing list decodes as empty.
 */
package com.obbetia.network.models.response.firebase

import com.obbetia.network.models.response.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class ScooterDbUrlResponse(
    var scooterDatabases: List<ScooterDatabase> = emptyList(),
) : BaseResponse()
