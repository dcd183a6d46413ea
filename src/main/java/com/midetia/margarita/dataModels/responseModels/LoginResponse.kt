/*
 * Login reply read by kotlinx.serialization; fields missing from input default to null or an empty
 * string.
 */
package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(val user: User? = null, val token: String? = "", val status: String? = "", val method: String? = "", val loginStatus: LoginStatus? = null)
