/*
 * Gives today's date as a yyyy-MM-dd string.
 */
package com.midetia.cosmopolitan.gridcore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CurrentDate() {

    /**
     * Recomputed on every read with the default locale and time zone, so the value changes after
     * local midnight.
     */
    val currentDate: String
        get() {
            val date = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(Date())
            return date.toString()
        }
}
