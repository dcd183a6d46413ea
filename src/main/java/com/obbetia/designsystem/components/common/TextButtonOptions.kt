/*
 * Holds the settings for one text or link button as a single value. Its color defaults are
 * computed from enabled, so passing only enabled = false switches all four colors.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.ui.graphics.Color

/**
 * Kotlin evaluates the defaults in order, so enabled is set before the color helpers read it. A
 * color passed explicitly overrides the derived default.
 */
data class TextButtonOptions(
    val buttonType: TextButtonType = TextButtonType.TEXT_BUTTON,
    val buttonSize: ButtonSize = ButtonSize.MEDIUM,
    val enabled: Boolean = true,
    val contentColor: Color = getDefaultTextButtonContentColor(enabled),
    val linkStrokeColor: Color = getDefaultTextButtonLinkStrokeColor(enabled),
    val leadingIconColor: Color = getDefaultTextButtonIconColor(enabled),
    val trailingIconColor: Color = getDefaultTextButtonIconColor(enabled),
    val leadingIcon: Int? = null,
    val trailingIcon: Int? = null,
    val safeClick: Boolean = true,
)
