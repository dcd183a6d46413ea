package com.obbetia.common.utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

object TimeUtils {

    /**
     * Convert time stamp value to date time.
     * @param timeStamp Get the time stamp as an parameter
     * @param zoneId Get the zone id as an parameter
     * @return LocalDateTime - converts LocalDateTime value
     */
    fun timeStampToDateTime(
        timeStamp: Long?,
        zoneId: ZoneId = ZoneId.ofOffset("", ZoneOffset.UTC),
    ): LocalDateTime? {
        return try {
            // A null timeStamp throws at !! and is caught, so null input returns null.
            Instant.ofEpochMilli(timeStamp!!).atZone(zoneId).toLocalDateTime()
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Converts LocalDateTime to String with a given [dateFormat]
     * @receiver LocalDateTime
     * @param dateFormat String
     * @return a [dateFormat] formatted String date, else empty string
     */
    fun LocalDateTime.format(dateFormat: String = "dd MMMM yyyy"): String {
        return try {
            // An invalid pattern, or one asking for a field LocalDateTime lacks such as an offset,
            // yields "" instead of throwing.
            format(DateTimeFormatter.ofPattern(dateFormat))
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * Format the string value with special characters to date time value
     * @param dateFormat Date format value
     * @return LocalDateTime - date value
     */
    fun String.getDateTime(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss"): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        // Unlike format, this throws DateTimeParseException when the string does not match the
        // pattern.
        return LocalDateTime.parse(this, formatter)
    }

    /**
     * Check the current time is between threshold
     *
     * @param startTime Get the start time
     * @param endTime   Get the end time
     * @return Boolean value
     */
    fun isCurrentTimeBetween(startTime: Int, endTime: Int): Boolean {
        // Get the current hour of the day
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // endTime is exclusive; with 9 and 17, 16:59 is inside and 17:00 is not. If startTime >=
        // endTime the range is empty and this returns false.
        return hour in startTime until endTime
    }

    /** Returns true if [currentTimeMillis] is first argument and [pastTimeInMillis]
     like last sync time is in milliseconds
     in second argument greater than given threshold (hour argument is in hours)
     * @param hour                Threshold in hours
     * @param currentTimeMillis   Current time in milliseconds
     * @param pastTimeInMillis    Past time in milliseconds
     * @return Boolean value
     */
    fun isTimeGreaterThanHours(
        hour: Long,
        currentTimeMillis: Long = System.currentTimeMillis(),
        pastTimeInMillis: Long
    ): Boolean {
        // The comparison is strict, so a difference of exactly the threshold returns false; a past
        // time later than the current time gives a negative difference and false.
        val diff = currentTimeMillis - pastTimeInMillis
        return diff > TimeUnit.HOURS.toMillis(hour)
    }

    /**
     * This function is to get the current date and time in required Format
     * @param dateFormat Get the date format as an parameter to return the date
     * @return String
     */
    fun getCurrentDate(
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ssZ",
    ) = try {
        // Formats in the device's default time zone; Locale.ENGLISH keeps names and digits
        // independent of the device locale.
        SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date())
    } catch (ex: Exception) {
        Timber.e(ex)
        null
    }

    /**
     * Function to calculate days difference between two dates.
     *
     * @param startDate The start date in string format (yyyy-MM-dd'T'HH:mm:ssZ or yyyy-MM-dd'T'HH:mm).
     * @param endDate The end date in Date format.
     * @return The difference in days as a Long, or null if parsing fails.
     */
    fun getDaysDifference(
        startDate: String,
        endDate: Date = Date()
    ): Long? {
        // Patterns are tried in this order and the first that parses wins.
        val pattern = listOf("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm")
        for (format in pattern) {
            try {
                val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                // Input without an offset is read as UTC.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val startDateObj = dateFormat.parse(startDate)
                val difference = endDate.time - startDateObj.time

                // Integer division truncates toward zero: 47 hours gives 1, and an end before the
                // start gives zero or a negative count.
                return difference / (1000 * 60 * 60 * 24)
            } catch (exception: Exception) {
                // Log the format that failed
                Timber.e("Failed to parse date with format $format", exception)
            }
        }
        return null
    }

    /**
     * Function to convert UTC timestamp (in seconds or milliseconds) to a 12-hour formatted local time (AM/PM) string.
     *
     * @param utcTime The UTC timestamp in seconds or milliseconds.
     * @return The formatted local time string in 12-hour format (AM/PM), or null if an error occurs.
     */
    fun convertUTCToLocalTime(utcTime: Long): String? {
        return try {
            // Convert timestamp to milliseconds if it's in seconds
            val utcTimeMillis = if (utcTime < 1_000_000_000_000L) utcTime * 1000 else utcTime
            Instant.ofEpochMilli(utcTimeMillis)
                .atZone(TimeZone.getDefault().toZoneId()) // Convert to local time zone
                .format(DateTimeFormatter.ofPattern("h.mm a", Locale.ENGLISH)) // 12-hour format with AM/PM
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
    }

    /**
     * Function to convert a last sync time (in epoch milliseconds)
     * plus an offset in seconds to a time string in 12-hour format.
     *
     * @param seconds Additional time in seconds.
     * @param lastSyncTime The last sync time in epoch milliseconds.
     * @return The formatted time string in 12-hour format.
     */
    fun convertSecondsToTimeToDisplay(seconds: Long, lastSyncTime: Long?): String? {
        // The offset is computed in Int milliseconds; e.g. 90 seconds adds 90000 ms.
        val secondsInMilliseconds = seconds.toInt() * 1000
        return try {
            // A null lastSyncTime formats epoch 0, ignoring the offset.
            val pastDate = lastSyncTime?.plus(secondsInMilliseconds) ?: 0L
            SimpleDateFormat("h.mm a", Locale.getDefault()).format(Date(pastDate))
        } catch (ex: Exception) {
            Timber.e(ex.message)
            null
        }
    }

    /**
     * Function to calculate days difference between two epoch timestamps.
     *
     * @param startTimeEpoch The start time in epoch milliseconds.
     * @param endTimeEpoch The end time in epoch milliseconds.
     * @return The difference in days between the start and end time.
     */
    fun getDaysDifferenceFromEpoch(
        startTimeEpoch: Long,
        endTimeEpoch: Long = System.currentTimeMillis()
    ): Long {
        val difference = endTimeEpoch - startTimeEpoch
        // Same truncating division as getDaysDifference; 1000 * 60 * 60 * 24 = 86_400_000 fits in
        // Int.
        return difference / (1000 * 60 * 60 * 24)
    }

    /**
     * @param milliseconds A value to convert
     * @return [Int] seconds
     */
    fun convertTimeToSeconds(
        milliseconds: Long,
    ): Int {
        // Returns only the seconds within the current minute; e.g. 125000 ms gives 5.
        return (milliseconds / 1000).toInt() % 60
    }

    /**
     * @param milliseconds A value to convert
     * @return [Int] minutes
     */
    fun convertTimeToMinutes(
        milliseconds: Long,
    ): Int {
        // Total minutes, not modulo, so with convertTimeToSeconds 125000 ms reads as 2 and 5.
        return (milliseconds / 60000).toInt()
    }
}
