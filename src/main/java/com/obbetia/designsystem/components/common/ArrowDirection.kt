package com.obbetia.designsystem.components.common

import com.skydoves.balloon.ArrowOrientation

/**
 * Sealed class representing the different directions of the arrow for a Tool tip.
 *
 * The [value] represents the corresponding orientation of the arrow.
 */
sealed class ArrowDirection(val value: ArrowOrientation) {
    data object BOTTOM : ArrowDirection(ArrowOrientation.BOTTOM)
    /**
     * LEFT and RIGHT map to START and END, so the arrow side flips under right-to-left layouts
     * rather than staying on a fixed physical side.
     */
    data object LEFT : ArrowDirection(ArrowOrientation.START)
    data object RIGHT : ArrowDirection(ArrowOrientation.END)
    data object TOP : ArrowDirection(ArrowOrientation.TOP)
}
