/*
 * Extension helpers for flag checks, filtering out values below 1, and number text grouped with
 * spaces.
 */
package com.obbetia.common.utils

import java.text.NumberFormat
import java.util.Locale

fun Int?.isEnabled():Boolean {
    return this != null && this == 1
}
fun Double?.getNonNullValue(): Double? {
    return if(this != null && this >= 1)
        this
    else
        null
}
fun Number.getNumberFormatting():String {
    // For example, 1234567.5 becomes "1,234,567.5" and then "1 234 567.5".
    return NumberFormat.getNumberInstance(Locale.ENGLISH).format(this).replace(","," ")
}
