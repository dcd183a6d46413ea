/*
 * Converts an API location timestamp into the app's short time-of-day form via DateFormatter.
 */
package com.midetia.cosmopolitan.gridcore

fun formatDateTime(dateTime: String): String{
    return DateFormatter(
        dateString = dateTime,
        currentFormat = LOCATION_API_DATETIME_FORMAT,
        requiredFormat = LOCATION_APP_DATETIME_FORMAT
    ).formattedString
}
