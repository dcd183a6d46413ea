/*
 * Serializable sub-header data; all three fields default to null, so any may be omitted.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SubHeaderContent(
    val leadingIcon: String? = null,
    val title: String? = null,
    val trailingIcon: String? = null,
)
