package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class MakersList(
    val id: Int? = 0,
    val uuid: String? = "",
    val name: String? = "",
    val createdAt: String? = "",
    val updatedAt: String? = ""
)
