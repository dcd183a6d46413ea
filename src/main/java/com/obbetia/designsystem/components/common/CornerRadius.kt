/*
 * Two corner rounding choices; ChipOptions picks FULL unless told otherwise.
 */
package com.obbetia.designsystem.components.common

enum class CornerRadius {
    SMALL,
    FULL
}
