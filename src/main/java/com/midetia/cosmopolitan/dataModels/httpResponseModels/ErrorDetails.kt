/*
 * Holds an error code and its text fields decoded by kotlinx.serialization.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys header and body fill titleText and bodyText, while buttonText has no SerialName
 * and is read under its own name.
 */
@Serializable
data class ErrorDetails(
    @SerialName("error_code")
    val errorCode: String? = "",

    @SerialName("header")
    val titleText: String? = "",

    @SerialName("body")
    val bodyText: String? = "",

    val buttonText: String? = ""
)
