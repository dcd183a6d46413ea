/*
 * Serializable pairing of an integer range with a color and optional text.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class ColorBucket(
    val startRange: Int,
    val endRange: Int? = Int.MAX_VALUE,
    val color: String,
    val rangeText: String?
)
