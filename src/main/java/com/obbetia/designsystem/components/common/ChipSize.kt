/*
 * Two chip sizes; ChipOptions picks SMALL unless told otherwise.
 */
package com.obbetia.designsystem.components.common

enum class ChipSize {
    SMALL,
    MEDIUM
}
