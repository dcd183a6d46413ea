/*
 * Serializable record pairing an integer id with attributes; decoding fails if either field is
 * missing, since neither has a default.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val attributes: Attributes,
    val id: Int
)
