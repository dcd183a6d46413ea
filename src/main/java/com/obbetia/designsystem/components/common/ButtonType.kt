/*
 * OUTLINE or FILLED for ButtonOptions.buttonType, which defaults to FILLED and drives the default
 * content color.
 */
package com.obbetia.designsystem.components.common

enum class ButtonType {
    OUTLINE,
    FILLED
}
