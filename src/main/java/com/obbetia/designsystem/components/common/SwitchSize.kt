/*
 * Names the two switch sizes: the default and a smaller one.
 */
package com.obbetia.designsystem.components.common

public enum class SwitchSize {
    DEFAULT,
    SMALL
}
