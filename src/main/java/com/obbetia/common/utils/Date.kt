/*
 * Returns whole days from now to an epoch-millisecond time in the system time zone, truncated, so
 * 23 hours ahead gives 0.
 */
package com.obbetia.common.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

fun getDateDifference(endDateTime: Long): Long {
    val endOfTheDay = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(endDateTime),
        ZoneId.systemDefault()
    )
    return ChronoUnit.DAYS.between(LocalDateTime.now(), endOfTheDay)
}
