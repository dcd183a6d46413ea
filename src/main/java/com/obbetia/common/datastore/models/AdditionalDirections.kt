/*
 * Serializable record of a nullable show flag and info text.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalDirections(
    var id: Int? = null,
    val show: Boolean?,
    val info: String?,
)
