/*
 * Describes a record decoded by kotlinx.serialization; any absent field falls back to an empty
 * string or zero.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only createdByUser is renamed, reading the key created_by_user; every other key matches its
 * property name.
 */
@Serializable
data class ModelsList (
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val id: Int? = 0,
    val uuid: String? = "",
    val name: String? = "",
    val category: String? = "",
    val comment: String? = "",
    @SerialName("created_by_user") val createdByUser: String? = "" ,
    val maker: Int? = 0

)
