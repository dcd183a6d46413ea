package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

/**
 * The maker of a user's vehicle.
 */
@Serializable
data class MakerDetails(
    val id: Int? = 0,
    val uuid: String? = "",
    val name: String? = ""
)
