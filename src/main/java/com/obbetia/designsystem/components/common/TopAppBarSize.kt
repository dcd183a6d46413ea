/*
 * Lists the two size variants of a top app bar, LARGE and SMALL.
 */
package com.obbetia.designsystem.components.common

enum class TopAppBarSize {
    LARGE,
    SMALL
}
