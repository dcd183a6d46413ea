package com.obbetia.connectedplatformlib

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date and number formatting for the ride screens. Dates come in as ISO local date-times
 * ("yyyy-MM-dd'T'HH:mm", seconds already removed) in UTC.
 */
class AppFormatter {

    /** Formats an ISO "yyyy-MM-dd'T'HH:mm" date-time with the given pattern; a value that does not parse is returned as is. */
    fun formatDate(format: String, date: String): String {
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val parsed = input.parse(date) ?: return date
            SimpleDateFormat(format, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    /** Epoch milliseconds of a date written in format (UTC), or 0 when it does not parse. */
    fun convertToTimeStamp(format: String, date: String): Long {
        return try {
            SimpleDateFormat(format, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(date)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /** The value with decimalPoint fraction digits, e.g. 12.345 with 1 gives "12.3". */
    fun formatDoubleValue(value: Double, decimalPoint: Int): String {
        val pattern = if (decimalPoint <= 0) "0" else "0." + "0".repeat(decimalPoint)
        return DecimalFormat(pattern).format(value)
    }

    /** Digits grouped the Indian way, e.g. 1234567 gives "12,34,567". */
    fun getNumberFormatting(number: Number): String {
        return NumberFormat.getNumberInstance(Locale("en", "IN")).format(number)
    }
}
