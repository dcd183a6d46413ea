/*
 * Serializable button settings made of plain strings, a loading flag and optional icon names.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding fills in any absent keys.
 */
@Serializable
data class SheetButtonOptions(
    val buttonType: String = "FILLED",
    val buttonSize: String = "MEDIUM",
    val isLoading: Boolean = false,
    val leadingIconName: String? = null,
    val trailingIconName: String? = null
)
