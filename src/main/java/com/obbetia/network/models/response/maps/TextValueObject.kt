/*
 * Holds an optional text and integer value; each stays null when missing from input.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.Serializable

@Serializable
data class TextValueObject(
    var text: String? = null,
    var value: Int? = null
)
