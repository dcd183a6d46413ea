/*
 * Serializable reply saying whether the user may charge, with optional title, message and code.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the defaults: charging allowed and empty text; an explicit JSON null stays
 * null.
 */
@Serializable
data class UserPermissions(
    @SerialName("is_user_allowed_to_charge")
    val isUserAllowedToCharge: Boolean? = true,
    val title: String? = "",
    val message: String? = "",
    val code: String? = ""
)
