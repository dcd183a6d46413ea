/*
 * HORIZONTAL or VERTICAL values for ButtonConfiguration.buttonOrientation, which defaults to
 * HORIZONTAL.
 */
package com.obbetia.designsystem.components.common

enum class ButtonOrientation {
    HORIZONTAL,
    VERTICAL
}
