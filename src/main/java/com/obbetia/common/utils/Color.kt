package com.obbetia.common.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getColorRes(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Fragment.getColorRes(@ColorRes resId: Int): Int {
    return requireContext().getColorRes(resId)
}

fun Int.toHexColor(withAlpha: Boolean = false): String {
    return if (withAlpha) {
        // The 0xFFFFFFFF mask keeps the alpha byte of a negative color Int; for example -16777216
        // becomes "#FF000000".
        String.format("#%08X", 0xFFFFFFFF and toLong())
    } else {
        // The mask drops the alpha byte, so opaque red 0xFFFF0000 becomes "#FF0000".
        String.format("#%06X", 0xFFFFFF and this)
    }
}

fun Context.getColorHex(@ColorRes resId: Int, withAlpha: Boolean = false): String {
    return getColor(resId).toHexColor(withAlpha)
}

fun String.toIntColor(): Int = android.graphics.Color.parseColor(this)

/**
 * Converts a hex color code without alpha to a Compose Color, or null if it cannot be parsed.
 */
fun String.convertToComposeColor(): Color? {
    return try {
        // Any parse failure, such as bad hex or a receiver that already starts with '#', is turned
        // into null here.
        convertToMappingColor()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * This Method will convert the hex color code to Compose Color By Appending the Alpha Value to it
 * @receiver Hex Color Code Without Alpha
 * @return Compose Color
 */
fun String.convertToMappingColor(): Color {
    /**
     * The requested color is made fully opaque by prefixing the alpha value FF
     */
    val colorWithAlphaHex = "#FF$this"
    // parseColor accepts only #RRGGBB or #AARRGGBB, so the receiver must be exactly six hex digits
    // without '#'.
    return Color(android.graphics.Color.parseColor(colorWithAlphaHex))
}
