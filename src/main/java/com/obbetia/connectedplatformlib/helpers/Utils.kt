/*
 * Turns HTTP error bodies, epoch-millisecond timestamps, distances, durations and currency amounts
 * into display strings, plus a few list and coroutine helpers. Timestamps become a LocalDateTime
 * through millisecondsToDate (system time zone) or timeStampToDateTime (UTC), then pass through
 * the shared pieces formatTimeFromDate, addOrdinalSuffix, monthShortName and
 * appendZeroToSingleDigit. Decimal and pattern formatting is handed to a new AppFormatter on each
 * call. The helpers share no mutable state; the clock-based ones read the current system time and
 * zone on every call, and logging depends on the ServerURL.printLogs flag.
 */
package com.obbetia.connectedplatformlib.helpers

import co.touchlab.kermit.Logger
import com.obbetia.connectedplatformlib.AppFormatter
import com.obbetia.connectedplatformlib.dataModels.errorModel.ErrorModel
import com.obbetia.connectedplatformlib.dataModels.models.CommunityDistance
import com.obbetia.connectedplatformlib.dataModels.responseModels.TopSpeedData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlin.math.roundToInt
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

/**
 * Reading the body can fail, for example on a broken stream; any exception yields the generic
 * fallback text instead of propagating.
 */
suspend fun getErrorMessage(httpResponse: HttpResponse): String {
    return try {
        printLogs("getErrorMessage $httpResponse")
        getErrorMessage(httpResponse.bodyAsText())
    } catch (e: Exception) {
        "Unable to fetch the response"
    }
}

/**
 * Returns the model's message, else its error field, else the raw body; a body that is empty, not
 * JSON-shaped or fails to decode keeps the fallback text.
 */
fun getErrorMessage(message: String): String {
    var errorMessage = "Unable to fetch the response"
    // Only JSON bodies are parsed for an error model
    if (message.isNotEmpty() && message.trim().startsWith("{")) {
        try {
            val errorModel = Json.decodeFromString<ErrorModel>(message)
            val modelMessage = errorModel.message
            val modelError = errorModel.error
            errorMessage = if (!modelMessage.isNullOrEmpty()) {
                modelMessage
            } else if (!modelError.isNullOrEmpty()) {
                modelError
            } else {
                message
            }
        } catch (e: Exception) {
        }
    }
    // A decode exception is swallowed above, so callers always get a non-empty string.
    return errorMessage
}

fun isEmptyString(value: String?): Boolean {
    // The literal text "null", which can come from stringified nulls, is treated as empty like a
    // real null.
    return value.isNullOrEmpty() || value == "null"
}

fun formatDoubleValue(value: Double?, decimalPoint: Int = 1): String {
    return try {
        // Null, zero and negative inputs all short-circuit to "0" before AppFormatter is reached,
        // so value!! cannot throw here.
        if ((value ?: 0.0) > 0) AppFormatter().formatDoubleValue(
            value!!,
            decimalPoint
        ).replace(".0", "") else "0"
    } catch (exception: Exception) {
        println("Cuppa: Exception ${exception.message}")
        "0"
    }
}

fun Double?.formatToTwoDigits(): String {
    // Round the Double to the nearest whole number and return it as a two-digit string
    val rounded = this?.roundToInt() ?: 0
    // Rounds first, so 7.6 becomes "08" and null becomes "00"; values of 10 or more are returned
    // unpadded.
    return if (rounded < 10) "0$rounded" else "$rounded"
}

fun formatIntValue(value: Double?): String {
    // roundToInt rounds halves upward, so 4.5 gives "5"; null or non-positive values give "0".
    return if ((value ?: 0.0) > 0) value?.roundToInt().toString() else "0"
}

fun timeStampToDateTime(timeStamp: Long): String? {
    return try {
        // Unlike millisecondsToDate, this renders in UTC, giving an ISO string such as
        // yyyy-MM-ddTHH:mm or with seconds appended.
        Instant.fromEpochMilliseconds(timeStamp).toLocalDateTime(TimeZone.UTC).toString()
    } catch (e: Exception) {
        null
    }
}

@JvmOverloads
fun getFormattedDate(timeStamp: Long, format: String = "yyyy-MM-dd'T'HH:mm"): String? {
    // Three outcomes: "" when the timestamp is not positive or the format is empty, null when the
    // UTC conversion throws, otherwise the AppFormatter result.
    return if (timeStamp > 0 && format.isNotEmpty()) {
        val timeCheck = timeStampToDateTime(timeStamp)
        if (timeCheck != null) {
            // Seconds are cut first so AppFormatter always receives a minute-precision ISO string.
            AppFormatter().formatDate(format, removeSecondsFromDate(timeCheck))
        } else null
    } else ""
}

fun getHighlightsGraphDate(timeStamp: Long): String? {
    return if (timeStamp > 0) {
        val timeCheck = timeStampToDateTime(timeStamp)
        if (timeCheck != null) {
            // Same UTC path as getFormattedDate, fixed to a day-and-short-month pattern.
            AppFormatter().formatDate("dd MMM", removeSecondsFromDate(timeCheck))
        } else null
    } else ""
}

fun getRideDateTime(timeStamp: Long): String {
    val dateTime = millisecondsToDate(timeStamp)
    // Non-positive or missing timestamps give "" because millisecondsToDate returns null;
    // otherwise date and 12-hour time are joined with a bullet.
    return dateTime?.let { "${rideDateFormatter(it)} • ${formatTimeFromDate(it)}" } ?: ""
}

fun formatTimeFromDate(date: LocalDateTime): String {
    val hour = date.hour
    val minute = date.minute
    val amPm = if (hour < 12) "AM" else "PM"
    // Only hours above 12 are reduced: 13:05 gives "01:05 PM", 12:30 stays "12:30 PM" and hour 0
    // stays "00" with AM.
    val formattedHour = if (hour > 12) hour - 12 else hour
    return formattedHour.appendZeroToSingleDigit() + ":" + minute.appendZeroToSingleDigit() + " " + amPm
}


fun sortSpeedList(list: List<TopSpeedData>): List<TopSpeedData> {
    // Speeds are compared after rounding, so 59.6 and 60.2 tie at 60; null speeds sort after all
    // non-null ones.
    val sortedBySpeed: Comparator<TopSpeedData> = compareByDescending { it.speed?.roundToInt() }
    // Ties on rounded speed are broken by the newest timestamp first.
    val sortedByTimestamp: Comparator<TopSpeedData> = sortedBySpeed.thenByDescending { it.timestamp }

    return list.sortedWith(sortedByTimestamp)
}


fun removeSecondsFromDate(date: String): String {
    // Keeps the first 16 characters, which in an ISO date-time is the date plus hours and minutes;
    // shorter strings pass through unchanged.
    if (date.length > 16) {
        return date.substring(0, 16)
    }
    return date
}

fun getLast7DaysList(format: String): List<String> {
    // Get the current system clock and time zone instance
    val currentTime = Clock.System.now()
    // Subtracting days with the zone keeps each step one calendar day even across daylight-saving
    // shifts.
    val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()

    val listOfLast7Days: MutableList<String> = mutableListOf()

    // Loop through the last 7 days (including today)
    for (dayOffset in 0..6) {
        // Calculate the date-time period
        val dateTime = currentTime.plus(DateTimePeriod(days = -dayOffset), timeZone)
        // Instant.toString is ISO in UTC with a trailing Z; trimming to 16 characters drops the
        // seconds and the Z, so each entry reflects the UTC clock time.
        val seatDate = AppFormatter().formatDate(format, removeSecondsFromDate(dateTime.toString()))
        // Add the date to the list
        listOfLast7Days.add(seatDate)
    }

    // Index 0 is today, followed by the six previous days in descending order.
    return listOfLast7Days
}

/**
 * Input is in minutes: 125 gives "2 hrs 5 min", 60 gives "1 hr 0 min", 45 gives "45 min".
 */
fun getTimeValue(time: Int): String {
    val hour = time / 60
    val min = time % 60

    var fullTimeValue = ""
    if (hour > 0) {
        val h = if (hour > 1) {
            "$hour hrs"
        } else {
            "$hour hr"
        }
        fullTimeValue = "$h $min min"
    } else {
        fullTimeValue = "$min min"
    }

    return fullTimeValue
}


fun nepalCurrencyConverter(currencyValue: Double?): String {
    // Scales by 1.6 before rounding, so 100.0 becomes "रु 160"; null gives "रु 0".
    val currencyNepalValue = currencyValue?.times(1.6)
    return "रु ${(currencyNepalValue?.roundToInt() ?: 0)}"
}


fun addIndianRupeeSymbol(currencyValue: Double?): String {
    return "₹ ${currencyValue?.roundToInt() ?: 0}"
}

fun meterToKiloMeter(meter: Double?): String {
    // Null, zero and negative distances show "--", never an empty string.
    return if (meter == null || meter <= 0) {
        "--"
    } else {
        meterToKiloMeterConverter(meter)
    }
}

fun meterToKiloMeterConverter(meter: Double): String {
    // Meters are scaled to kilometres first, so 2500 becomes 2.5 before formatting; trailing zero
    // decimals are then stripped.
    var value = formatDoubleValue((meter * 0.001))
    if (value.contains(".00")) {
        value = value.replace(".00", "").toLong().toString()
    } else if (value.endsWith(".0")) {
        value = value.substring(0, value.length - 2)
    }
    return "$value km"
}


fun secondsToMinutes(seconds: Int): String {
    // Leftover seconds are dropped: 3725 gives "1 h 2 min", 59 gives "0 min".
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    return if (hours > 0) {
        "$hours h $minutes min"
    } else {
        "$minutes min"
    }
}

fun String.removeEmptyString(): String {
    // Only the space character is removed; tabs and other whitespace stay.
    return this.replace(" ", "")
}

fun printLogs(message: String) {
    if (ServerURL.printLogs) {
        // Messages go out at info level under the CUPPA tag, and only while the flag is set.
        Logger.i("CUPPA") { message }
    }
}

fun millisecondsToDate(milliseconds: Long?): LocalDateTime? {
    // Zero and negative inputs are treated as missing, which every caller relies on to return an
    // empty string.
    if (milliseconds != null && milliseconds > 0) {
        // Get the current time zone
        val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
        // Convert milliseconds to Instant and then to LocalDateTime
        val instant = Instant.fromEpochMilliseconds(milliseconds)
        return instant.toLocalDateTime(timeZone)
    } else {
        // Return null if the input is invalid
        return null
    }
}

fun getNumberOfDatesInCurrentMonth(): Int {
    val timeZone = TimeZone.currentSystemDefault()
    val instant = Clock.System.now()
    val localDateTime = instant.toLocalDateTime(timeZone)

    // Reads the current month and year in the system zone and defers the length calculation to
    // getDaysInMonth.
    return getDaysInMonth(localDateTime.monthNumber, localDateTime.year)
}

fun monthlyHighlightDateConversion(milliseconds: Long?): String {
    val dateTime = millisecondsToDate(milliseconds) ?: return ""

    val formattedDay = dateTime.dayOfMonth.addOrdinalSuffix()

    // Month names come from the enum in capitals, so day 3 of March gives "3rd MAR".
    val formattedMonth = dateTime.month.name.monthShortName().uppercase()

    // Concatenate day and month
    return "$formattedDay $formattedMonth"
}

fun monthlyHighlightDateTimeConversion(milliseconds: Long?): String {
    val dateTime = millisecondsToDate(milliseconds) ?: return ""

    // Format time
    val formattedTime = formatTimeFromDate(dateTime)

    // Format day and month
    val formattedDay = dateTime.dayOfMonth.addOrdinalSuffix()
    // Unlike monthlyHighlightDateConversion, the month keeps title case, e.g. "3rd Mar, 04:05 PM".
    val formattedMonth = dateTime.month.name.monthShortName()

    // Concatenate day, month, and time
    return "$formattedDay $formattedMonth, $formattedTime"
}

fun getCurrentDate(): String {
    val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
    val localDateTime: LocalDateTime = Clock.System.now().toLocalDateTime(timeZone)
    return formatDateToString(localDateTime)
}

fun formatDateToString(dateTime: LocalDateTime): String {
    // Day and month are zero-padded, giving dd-MM-yyyy.
    return "${dateTime.dayOfMonth.appendZeroToSingleDigit()}-${dateTime.monthNumber.appendZeroToSingleDigit()}-${dateTime.year}"
}

fun rideFormatDateToString(dateTime: LocalDateTime): String {
    // Format day with ordinal suffix
    val formattedDay = dateTime.dayOfMonth.addOrdinalSuffix()

    // Format month name
    val formattedMonth = dateTime.month.name.lowercase()
        .replaceFirstChar { it.titlecase() }

    return "$formattedDay $formattedMonth, ${dateTime.year}"
}

fun rideDateFormatter(dateTime: LocalDateTime): String {
    val formattedMonth = dateTime.month.name.monthShortName()
    return "${dateTime.dayOfMonth} $formattedMonth, ${dateTime.year}"
}

fun getPreviousDate(): String {
    val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
    val localDateTime: LocalDateTime =
        Clock.System.now().plus(DateTimePeriod(days = -1), timeZone).toLocalDateTime(timeZone)
    return formatDateToString(localDateTime)
}

fun getCurrentMonthName(): String {
    val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
    val now = Clock.System.now().toLocalDateTime(timeZone)
    return now.month.name.monthShortName()
}

fun String.monthShortName(): String {
    // Requires at least three characters or substring throws; "JANUARY" becomes "Jan".
    val prefix = this.substring(0, 3)
    return prefix.lowercase().replaceFirstChar { it.titlecase() }
}

fun getDaysInMonth(month: Int, year: Int): Int {
    return when (month) {
        // Gregorian leap rule: 2000 has 29 February days, 1900 has 28.
        2 -> if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
        4, 6, 9, 11 -> 30
        1, 3, 5, 7, 8, 10, 12 -> 31
        else -> throw IllegalArgumentException("Invalid month: $month")
    }
}

fun Int.addOrdinalSuffix(): String {
    val suffix = when {
        // The % 100 checks keep 11, 12 and 13 (and 111 to 113) on "th", while 21 gives "21st" and
        // 22 gives "22nd".
        this % 10 == 1 && this % 100 != 11 -> "st"
        this % 10 == 2 && this % 100 != 12 -> "nd"
        this % 10 == 3 && this % 100 != 13 -> "rd"
        else -> "th"
    }
    return "$this$suffix"
}

fun Int.appendZeroToSingleDigit(): String {
    return (if (this < 10) "0" else "") + this
}

// Returns the date in the form 10th Jan, 04:44 PM
fun getMillisecondsToDate(milliseconds: Long?): String {
    // Null or non-positive input returns "".
    return if (milliseconds != null && milliseconds > 0) {
        val timeZone = TimeZone.currentSystemDefault()
        val localDateTime  = Instant.fromEpochMilliseconds(milliseconds).toLocalDateTime(timeZone)
        var getTime = formatTimeFromDate(localDateTime)
        localDateTime.dayOfMonth.addOrdinalSuffix() + " " + localDateTime.month.name.monthShortName() + ", " + getTime
    } else ""
}

fun getMillisecondsToTime(milliseconds: Long?): String {
    return if (milliseconds != null && milliseconds > 0) {
        val timeZone = TimeZone.currentSystemDefault()
        val localDateTime = Instant.fromEpochMilliseconds(milliseconds).toLocalDateTime(timeZone)
        formatTimeFromDate(localDateTime)
    } else ""
}

fun getSharedCardTimeValue(time: Int): String {

    // Input is a duration in milliseconds: 5,400,000 gives "1 h 30 min", 3,600,000 gives "1 h",
    // and anything under a minute gives "".
    val hour = time / 3600000
    val min = (time % 3600000) / 60000
    val fullTimeValue: String = if (hour > 0) {
        if (min > 0) {
            "$hour h $min min"
        } else {
            "$hour h"
        }
    } else {
        if (min > 0) {
            "$min min"
        } else {
            ""
        }
    }

    return fullTimeValue
}

fun shareCardDisplayText(startTime: Long?, endTime: Long?, distanceInMeter: Double?): String {
    var dateDisplayTxt = ""
    var distanceDisplayTxt = ""
    var timeDisplayTxt = ""
    var startDate = millisecondsToDate(startTime)
    var endDate = millisecondsToDate(endTime)
    // The duration is computed only when both timestamps resolve to dates, meaning both are
    // positive.
    if (startDate != null && endDate != null) {
        dateDisplayTxt = "${startDate.dayOfMonth} ${startDate.month.name.monthShortName()} ${startDate.year}"
        startTime?.let { startT ->
            endTime?.let { endT ->
                timeDisplayTxt = getSharedCardTimeValue((endT - startT).toInt())
            }
        }
    }
    distanceInMeter?.let {
        val distance = meterToKiloMeter(distanceInMeter)
        // meterToKiloMeter never returns empty, so a zero distance still shows as "--".
        if (distance.isNotEmpty()) distanceDisplayTxt = distance
    }
    // Joins date, distance and duration, skipping empty parts
    var displayTxt = if (dateDisplayTxt.isEmpty()) "" else (dateDisplayTxt)
    // Each part is appended with a bullet only when something precedes it, so missing parts leave
    // no stray separators.
    displayTxt = if (distanceDisplayTxt.isEmpty()) displayTxt else if (displayTxt.isNotEmpty()) "$displayTxt • $distanceDisplayTxt" else distanceDisplayTxt
    displayTxt = if (timeDisplayTxt.isEmpty()) displayTxt else if (displayTxt.isNotEmpty()) "$displayTxt • $timeDisplayTxt" else timeDisplayTxt
    return displayTxt
}

// Groups digits in threes with commas, e.g. 1234567 -> 1,234,567
fun Int.formatDecimalSeparator(): String {
    // Reversing lets chunks of three start from the least significant digit before reversing back.
    return this.toString().reversed().chunked(3).joinToString(",").reversed()
}

fun Number.getNumberFormatting(): String {
    // Delegates entirely to AppFormatter; a new instance is made per call.
    return AppFormatter().getNumberFormatting(this)
}

fun formatCommunityDistance(distance: Double?): CommunityDistance {
    val units = arrayOf("", "thousand", "lakh", "crore")
    var value = distance ?: 0.0
    var unitIndex = 0
    // 2,500,000 becomes 2500 with the thousand unit here, then 25 with lakh in the loop below.
    if (value >= 1000) {
        value /= 1000
        unitIndex = 1
    }
    // Beyond a thousand, each further step is a factor of a hundred (lakh, crore)
    if ((distance ?: 0.0) > 1000) {
        // unitIndex stops at 3, so crore is the largest unit and the value may stay at 100 or
        // more.
        while (value >= 100 && unitIndex < 3) {
            value /= 100
            unitIndex++
        }
    }
    return CommunityDistance(
        AppFormatter().formatDoubleValue(value, 1).replace(".0", ""),
        "${units[unitIndex]} km"
    )
}

suspend fun <T> awaitOrNull(block: suspend () -> T): T? =
    try {
        // Any Exception thrown by the block is turned into null.
        block()
    } catch (ex: Exception) {
        null
    }
