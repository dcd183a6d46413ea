/*
 * Groups chip display settings; defaults to a small, fully rounded, disabled, unselected chip.
 */
package com.obbetia.designsystem.components.common

data class ChipOptions(
    val chipSize : ChipSize = ChipSize.SMALL,
    val cornerRadius: CornerRadius = CornerRadius.FULL,
    val isEnabled : Boolean = false,
    val isSelected: Boolean = false
)
