package com.obbetia.connectedplatformlib.gridcore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Utility for getting current date
 */
class CurrentDate {

    /**
     * This function get current date
     * @return Current date in string format
     */
    fun getCurrentDate(): String {
        val dateFormatInput = "yyyy-MM-dd"
        // Uses the device's default locale, so digits may not be ASCII in some locales.
        val input = SimpleDateFormat(dateFormatInput, Locale.getDefault())
        // Formats the current instant in the device's default time zone, e.g. "2024-03-05".
        val todayDate = input.format(Date())
        return todayDate.toString()
    }
}
