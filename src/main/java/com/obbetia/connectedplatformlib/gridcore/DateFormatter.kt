package com.obbetia.connectedplatformlib.gridcore

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * [DateFormatter] format date corresponds to current and required formats
 *
 * @param dateString date in string format
 * @param currentFormat current format of date string
 * @param requiredFormat required format for same date string
 */
class DateFormatter(

    val dateString: String,
    val currentFormat: String,
    val requiredFormat: String
) {

    /**
     * Parsing uses the default locale and time zone; parse throws ParseException on mismatched
     * input.
     */
    private var dateFormatter = SimpleDateFormat(currentFormat)

    /**
     * Get formatted date
     * @return formatted date string
     */
    fun getFormattedString(): String {
        val date = dateFormatter.parse(dateString)
        // Replacing the formatter means a second call parses with the required format, not the
        // current one.
        dateFormatter = SimpleDateFormat(requiredFormat, Locale.US)
        return dateFormatter.format(date)
    }

    /**
     * Get formatted date, parsing the input as UTC and formatting it in the local time zone
     * @return formatted date string
     */
    @Throws(ParseException::class)
    fun getLocalFormattedString(): String {
        val simpleDateFormat = dateFormatter
        // Setting UTC here mutates the shared formatter before parsing.
        simpleDateFormat.timeZone =
            TimeZone.getTimeZone("UTC")
        val date = simpleDateFormat.parse(dateString)
        // Output uses the default time zone, shifting the UTC instant to local time.
        dateFormatter = SimpleDateFormat(requiredFormat, Locale.US)

        return dateFormatter.format(date)
    }
}
