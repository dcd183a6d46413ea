/*
 * Holds a decoded maker record; absent keys default to empty strings, and the non-nullable id
 * defaults to 0.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class Maker(
    val createdAt: String? = "",
    val name: String? = "",
    val id: Int = 0,
    val uuid: String? = "",
    val updatedAt: String? = ""
)
