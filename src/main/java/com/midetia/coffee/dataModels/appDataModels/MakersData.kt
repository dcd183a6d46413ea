package com.midetia.coffee.dataModels.appDataModels

import kotlinx.serialization.Serializable

/**
 * A vehicle maker offered when adding a vehicle.
 */
@Serializable
data class MakersData(
    val name: String = "",
    val id: Int = 0,
    val uuid: String = ""
)
