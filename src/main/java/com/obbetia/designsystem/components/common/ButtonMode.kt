/*
 * Two modes, SINGLE or DUAL, held in ButtonConfiguration.buttonMode.
 */
package com.obbetia.designsystem.components.common

enum class ButtonMode {
    SINGLE,
    DUAL
}
