/*
 * Serializable set of five scooter color strings, read from snake_case serialized keys.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so missing keys still decode.
 */
@Serializable
data class ScooterColorPalette(
    val primary: String = "",
    @SerialName("primary_accent") val primaryAccent: String = "",
    @SerialName("primary_text") val primaryText: String = "",
    @SerialName("secondary") val secondary: String = "",
    @SerialName("secondary_accent") val secondaryAccent: String = ""
)
