/*
 * Serializable distance with mutable text and numeric value, both null when absent.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class DistanceData(
    var text: String? = null,
    var value : Double? = null,
)
