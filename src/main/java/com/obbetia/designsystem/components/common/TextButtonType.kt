/*
 * The two styles a text button's buttonType can select.
 */
package com.obbetia.designsystem.components.common

enum class TextButtonType {
    TEXT_BUTTON,
    LINK_BUTTON
}
