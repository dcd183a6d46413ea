/*
 * The nine placements a tooltip's tooltipPosition can take, defaulting to CENTER_TOP.
 */
package com.obbetia.designsystem.components.common

enum class TooltipPosition {
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END,
    CENTER_START,
    CENTER_END,
    CENTER_TOP,
    CENTER_BOTTOM,
    CENTER
}
