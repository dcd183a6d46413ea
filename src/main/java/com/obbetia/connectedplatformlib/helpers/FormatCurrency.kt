package com.obbetia.connectedplatformlib.helpers

import com.obbetia.connectedplatformlib.AppFormatter
import kotlin.math.roundToLong

/**
 * A rounded amount with Indian digit grouping, prefixed with the country's currency symbol when
 * includeCurrency is set: "NP" (Nepal) uses रु, every other country ₹.
 */
fun formatCurrency(countryCode: String, amount: Double, includeCurrency: Boolean = true): String {
    val value = AppFormatter().getNumberFormatting(amount.roundToLong())
    if (!includeCurrency) return value
    val symbol = if (countryCode.equals("NP", ignoreCase = true)) "रु" else "₹"
    return "$symbol$value"
}
