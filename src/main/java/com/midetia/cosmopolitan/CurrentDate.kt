/*
 * Formats the current moment as a DATE_FORMAT string in the device's default locale, creating a
 * new formatter on every call.
 */
package com.midetia.cosmopolitan

import com.midetia.cosmopolitan.constants.DATE_FORMAT
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns current date in yyyy-MM-dd format
 */
class CurrentDate {
    fun getCurrentDate(): String {
        val jdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return jdf.format(Date())
    }
}
