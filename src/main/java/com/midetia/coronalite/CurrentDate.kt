/*
 * Formats the device's current date and time, and compares stored times against it, using
 * java.text.SimpleDateFormat and one kotlinx.datetime comparison. Each method builds its own
 * formatter from a pattern in StringConstants and keeps no state, so the methods can be called in
 * any order. Every result uses the default time zone, and every method except getWeekOfTheDay uses
 * the default locale.
 */
package com.midetia.coronalite

import com.midetia.coronalite.constants.DATE_FORMAT
import com.midetia.coronalite.constants.DATE_TIME_FORMAT
import com.midetia.coronalite.constants.DATE_TIME_FORMAT1
import com.midetia.coronalite.constants.DAY_FORMAT
import com.midetia.coronalite.constants.NA
import com.midetia.coronalite.constants.SERVICE_EVENT_INPUT_TIME_STAMP
import com.midetia.coronalite.constants.SERVICE_EVENT_OUTPUT_TIME_STAMP
import com.midetia.coronalite.constants.WARRANTY_DATE_FORMAT
import com.midetia.coronalite.constants.daysArray
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

class CurrentDate {

    //Current date and time e.g. 2021-01-02 12:30 pm
    fun getCurrentDateTime(): String {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        val simpleDateFormat = SimpleDateFormat(
            DATE_TIME_FORMAT,
            Locale.getDefault()
        )
        return simpleDateFormat.format(Date())
    }

    //return current week day e.g. 0-6, Sunday first
    fun getWeekOfTheDay(): Int {
        // day names are matched against the English entries of daysArray
        val simpleDateFormat = SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH)
        // indexOf returns -1 if the formatted name is not in daysArray.
        return daysArray.indexOf(simpleDateFormat.format(Date()))
    }

    //Current date only 2021-01-02
    fun getCurrentDate(): String {
        val simpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    //if we pass the service start and end time and compare with current date
    fun checkStatus(startTime: String, endTime: String): Int {
        // Stays 0 when either time parses to null or the current time is before startTime.
        var status = 0
        val sdf = SimpleDateFormat(DATE_TIME_FORMAT1, Locale.getDefault())
        val currentDate = Date()
        // Both inputs must match DATE_TIME_FORMAT1, with no space before the am/pm marker, or
        // parse throws ParseException.
        val startDate = sdf.parse(startTime)
        val endDate = sdf.parse(endTime)
        if (startDate != null && endDate != null && currentDate.compareTo(startDate) >= 0
        ) {
            // For start 10:00AM, end 11:00AM and now 10:30AM, now is not past the end, and 30
            // minutes left is under the 3,600,000 ms hour, so the result is 2; at 09:30AM it would
            // be 3, and at 11:05AM it would be 1.
            status = if (currentDate.compareTo(endDate) > 0) {
                1
            } else if (endDate.time - currentDate.time < 1 * 60 * 60 * 1000) {
                2
            } else {
                3
            }
        }
        return status
    }


    /**
     * Turns "2021-01-02T14:05:00" into "02 Jan, Sat, 02:05 PM" in an English locale; malformed
     * non-empty text throws ParseException.
     */
    @Throws(ParseException::class)
    fun serviceCardEventDate(date: String): String =
        if (date.isNotEmpty()) {
            val initialSDF = SimpleDateFormat(SERVICE_EVENT_INPUT_TIME_STAMP, Locale.getDefault())
            val parsedDate = initialSDF.parse(date)
            val newSDF = SimpleDateFormat(SERVICE_EVENT_OUTPUT_TIME_STAMP, Locale.getDefault())
            newSDF.format(parsedDate)
        } else {
            NA
        }

    /**
     * Reads date as epoch milliseconds, so 0 formats as a 1970 date, such as "01 January 1970" in
     * an English locale.
     */
    fun warrantyFormatDate(date: Long): String {
        return SimpleDateFormat(WARRANTY_DATE_FORMAT, Locale.getDefault()).format(Date(date))
    }


    /**
     * Reads endDate as epoch seconds and the clock as milliseconds, and returns
     * Instant.compareTo's result: negative if endDate is earlier than now, positive if later.
     */
    fun getDayDifferenceFromToday(endDate: Long): Int {
        return Instant.fromEpochSeconds(endDate)
            .compareTo(Instant.fromEpochMilliseconds(System.currentTimeMillis()))
    }


}
