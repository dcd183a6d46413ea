/*
 * Serializable response with a Data list, message and status; decoding fails if any key is
 * missing.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class FAQDetailsResponse(
    val data: List<Data>,
    val message: String,
    val status: Int
)
