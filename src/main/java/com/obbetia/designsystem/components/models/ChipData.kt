/*
 * Chip label, mutable selection and optional icons; the default random UUID id keeps same-label
 * chips unequal.
 */
package com.obbetia.designsystem.components.models

import java.util.UUID

data class ChipData(
    val label: String,
    var isSelected: Boolean = false,
    val leadingIcon: Int? = null,
    val trailingIcon: Int? = null,
    val id: String = UUID.randomUUID().toString()
)
