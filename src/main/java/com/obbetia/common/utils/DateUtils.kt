/*
 * Names the previous month in English, optionally with its year, and gives that name only while
 * today's day of month is at most the given cutoff, otherwise null; rolling back from January
 * yields December of the previous year.
 */
package com.obbetia.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getMonthForHighlights(withYear: Boolean = false): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, -1)
    val month = calendar.get(Calendar.MONTH)
    val monthFormat = if (withYear) "MMMM yyyy" else "MMMM"
    val monthDate = SimpleDateFormat(monthFormat, Locale.ENGLISH)
    calendar.set(Calendar.MONTH, month)
    return monthDate.format(calendar.time)
}

fun getBestOfMonthForHighlight(monthlyHighlightVisibleDate: Int): String? {
    val currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    val showThisMonth = currentDate in 1..monthlyHighlightVisibleDate
    return if (showThisMonth) getMonthForHighlights() else null
}
