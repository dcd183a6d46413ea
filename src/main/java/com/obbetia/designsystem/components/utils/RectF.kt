/*
 * Holds four float edge coordinates; any edge not given defaults to zero.
 */
package com.obbetia.designsystem.components.utils

data class RectF(val left: Float = 0f, val top: Float = 0f, val right: Float = 0f, val bottom: Float = 0f)
