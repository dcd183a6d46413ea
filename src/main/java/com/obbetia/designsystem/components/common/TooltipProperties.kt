/*
 * Groups a tooltip's arrow, placement, colors, overlay and dismiss behavior into one value with
 * defaults. The overlay defaults to secondaryAccent at 80% alpha.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.ui.graphics.Color
import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * autoDismissDuration is derived from autoDismiss. It is 2000 ms when autoDismiss is true and
 * Long.MAX_VALUE when it is false. An explicit duration replaces this derived value even when
 * autoDismiss is false.
 */
data class TooltipProperties(
    val arrowPosition: ArrowPosition = ArrowPosition.CENTER,
    val arrowDirection: ArrowDirection = ArrowDirection.BOTTOM,
    val tooltipPosition: TooltipPosition = TooltipPosition.CENTER_TOP,
    val backgroundColor: Color = AtherColorTokens.Surface.Default.primaryLight,

    // Overlay properties
    val showOverlay: Boolean = true,
    val overlayColor: Color = AtherColorTokens.Surface.Default.secondaryAccent.copy(alpha = 0.8f),
    val overlayPadding: Float = 12f,

    // Behavior properties
    val dismissOnClick: Boolean = true,
    val dismissOnTouchOutside: Boolean = true,
    val autoDismiss: Boolean = true,
    val autoDismissDuration: Long = if (autoDismiss) 2000L else Long.MAX_VALUE
)
