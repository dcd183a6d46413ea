/*
 * Groups a button mode, orientation and texts; orientation defaults to HORIZONTAL and secondary
 * text may be omitted.
 */
package com.obbetia.designsystem.components.common

data class ButtonConfiguration(
    val buttonMode: ButtonMode,
    val buttonOrientation: ButtonOrientation = ButtonOrientation.HORIZONTAL,
    val primaryButtonText: String,
    val secondaryButtonText: String = ""
)
