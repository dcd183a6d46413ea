/*
 * Parses dateString with currentFormat, reading it as UTC, then writes the same instant out using
 * requiredFormat.
 */
package com.midetia.coffee

import java.text.SimpleDateFormat
import java.util.TimeZone

class DateFormatter(val dateString: String, val currentFormat: String, val requiredFormat: String) {

    private var dateFormatter = SimpleDateFormat(currentFormat)

    fun getFormattedString(): String {
        // The UTC zone applies only to parsing; the formatter built below uses the default zone.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val date = dateFormatter.parse(dateString)
        dateFormatter = SimpleDateFormat(requiredFormat)
        return dateFormatter.format(date)
    }

}
