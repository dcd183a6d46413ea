/*
 * Holds a decoded edit-user reply; absent JSON keys fall back to empty strings, or to null for
 * user.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class EditUserResponse(
    val message: String? = "",
    val `user`: UserDetailsResponse? = null,
    val token: String? = "",
    val status: String? = ""
)
