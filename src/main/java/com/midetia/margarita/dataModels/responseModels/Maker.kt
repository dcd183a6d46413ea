/*
 * Decodes a maker's id and name; absent keys default to 0 and an empty string.
 */
package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class Maker(
    val id: Int? = 0,
    val name: String? = ""
)
