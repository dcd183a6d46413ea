/*
 * Login outcome details; fields missing from input default to zero or empty strings.
 */
package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class LoginStatus(val statusCode: Int? = 0, val error: String? = "", val message: String? = "")
