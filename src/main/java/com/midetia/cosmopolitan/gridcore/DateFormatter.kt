/*
 * Converts a date string between patterns by parsing with currentFormat and formatting with
 * requiredFormat; the local variant reads the input as UTC, and a mismatched input makes parse
 * throw ParseException.
 */
package com.midetia.cosmopolitan.gridcore

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter(
    val dateString: String,
    val currentFormat: String,
    val requiredFormat: String
) {
    private var dateFormatter: SimpleDateFormat = SimpleDateFormat(currentFormat)

    val formattedString: String
        get() {
            val date: Date? = dateFormatter.parse(dateString)
            dateFormatter = SimpleDateFormat(requiredFormat, Locale.US)
            return dateFormatter.format(date)
        }

    @get:Throws(ParseException::class)
    val localFormattedString: String
        get() {
            // Only the parse runs in UTC; the new output formatter uses the default time zone, so
            // the result is shifted to local time.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = dateFormatter.parse(dateString)
            dateFormatter = SimpleDateFormat(requiredFormat, Locale.US)
            return dateFormatter.format(date)
        }
}
