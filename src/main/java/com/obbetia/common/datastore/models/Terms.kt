/*
 * Serializable terms text: an optional description plus optional bullet points, where each
 * individual point may itself be null.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class Terms(
    val desc: String?,
    val points: List<String?>?
)
