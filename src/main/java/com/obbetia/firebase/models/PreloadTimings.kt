/*
 * Holds preload settings decoded by kotlinx.serialization: weekday short names, plus home and work
 * hour windows that are checked against the current hour on each call.
 */
package com.obbetia.firebase.models

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
data class PreloadTimings(
    @SerialName("5days") val fiveDays: List<String> = listOf("mon", "tue", "wed", "thu", "fri"),
    val time: Time = Time()
) {
    /**
     * Computed once at construction: compares today's short day name in English,
     * case-insensitively, so it matches the English defaults whatever the device locale.
     */
    val isWeekDay: Boolean = LocalDate.now().dayOfWeek
        .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        .run { fiveDays.any { it.equals(this, true) } }


    @Serializable
    data class Time(val home: String = "15-22", val work: String = "6-9") {

        fun isHomeTime() = isInPreloadTime(home)

        fun isWorkTime() = isInPreloadTime(work)

        private fun isInPreloadTime(timeString: String) = try {
            // Fewer than two parts or a non-numeric part throws, so the catch returns false; any
            // parts past the second are ignored.
            val (start, end) = timeString.split("-").map { it.toInt() }
            val now = LocalTime.now().hour
            // The end hour is exclusive: "6-9" matches hours 6, 7 and 8 but not 9, and a wrapping
            // window such as "22-2" matches no hour.
            now in start until end
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }
}
