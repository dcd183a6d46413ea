/*
 * Converts one date string from currentFormat to requiredFormat: it parses with the formatter
 * built at construction, then replaces that field with a US-locale formatter for output. Because
 * the field is replaced, a second call on the same instance parses dateString with requiredFormat
 * instead of currentFormat.
 */
package com.midetia.cosmopolitan

import com.midetia.cosmopolitan.constants.UTC
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormatter(val dateString: String, val currentFormat: String, val requiredFormat: String) {
    private var dateFormatter = SimpleDateFormat(currentFormat)

    fun getFormattedString(): String {
        val date = dateFormatter.parse(dateString)
        dateFormatter = SimpleDateFormat(requiredFormat, Locale.US)
        return dateFormatter.format(date)
    }

    fun getLocalFormattedString(): String {
        // Parsing happens in UTC, but the new output formatter keeps the default time zone, so the
        // printed result is shifted to local time.
        dateFormatter.timeZone = TimeZone.getTimeZone(UTC)
        val date = dateFormatter.parse(dateString)
        dateFormatter = SimpleDateFormat(requiredFormat, Locale.US)
        return dateFormatter.format(date)
    }
}
