/*
 * Lists the field sizes: two fixed presets, plus CUSTOM, which carries its own height.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.ui.unit.Dp

sealed class InputFieldSize {
    data object LARGE : InputFieldSize()
    data object SMALL : InputFieldSize()
    data class CUSTOM(val height: Dp) : InputFieldSize()
}
