/*
 * Holds one user vehicle record for kotlinx serialization; every property has a default, so input
 * missing any key still decodes.
 */
package com.midetia.coffee.dataModels.appDataModels

import kotlinx.serialization.Serializable

/**
 * Only category is non-nullable; the other properties accept an explicit null.
 */
@Serializable
data class UserVehiclesData(
    val modelName: String? = "",
    val makerName: String? = "",
    val comment: String? = "",
    val vehicleID: Int? = 0,
    val vehicleUUID: String? = "",
    val category: String = "",
    val createdByUser: Boolean? = false,
    val isDeleted: Boolean? = false
)
