/*
 * Decodes one vehicle record from an HTTP response; every property has a default, so missing JSON
 * keys don't fail decoding.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Vehicle(
    val createdAt: String? = "",
    @Contextual
    val session: Any? = null,
    val name: String? = "",
    val maker: Maker? = null,
    val comment: String? = "",
    val id: Int = 0,
    val category: String? = "",
    val uuid: String? = "",
    val updatedAt: String? = ""
)
