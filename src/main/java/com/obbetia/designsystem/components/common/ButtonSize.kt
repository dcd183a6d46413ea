/*
 * Three sizes for ButtonOptions.buttonSize, which defaults to MEDIUM.
 */
package com.obbetia.designsystem.components.common

enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE
}
