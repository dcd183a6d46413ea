package com.midetia.coffee.dataModels.appDataModels

import kotlinx.serialization.Serializable

/**
 * A vehicle model of one maker; maker is the maker's id.
 */
@Serializable
data class ModelsData(
    val name: String = "",
    val id: Int = 0,
    val uuid: String = "",
    val maker: Int = 0,
    val category: String = ""
)
