/*
 * The two appearance modes, LIGHT and DARK, for a top app bar.
 */
package com.obbetia.designsystem.components.common

enum class TopAppBarMode {
    LIGHT,
    DARK
}
