package com.obbetia.designsystem.components.common

/**
 * Sealed class representing the positions of the arrow for a Tool tip.
 * It allows defining arrow positions:
 *
 * - Center: The arrow is positioned in the center of content.
 * - Start: The arrow is positioned towards the start of content.
 * - End: The arrow is positioned towards the end of content.
 * - CUSTOM: Allows specifying a custom position value.
 */
sealed class ArrowPosition(
    val value: Float,
) {
    /**
     * The arrow is positioned in the center of content.
     */
    data object CENTER : ArrowPosition(0.5f)

    /**
     * The arrow is positioned towards the start of content.
     */
    data object START : ArrowPosition(0.2f)

    /**
     * The arrow is positioned towards the end of content.
     */
    data object END : ArrowPosition(0.8f)

    /**
     * Allows specifying a custom position value.
     * @param customValue The value of the custom position.
     */
    data class CUSTOM(val customValue: Float) : ArrowPosition(customValue)
}
