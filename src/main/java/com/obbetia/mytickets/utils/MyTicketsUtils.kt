/*
 * Converts ticket timestamps from two input layouts into one display text, returning an empty
 * string on any failure, and picks the permissions a ticket flow requests based on the Android
 * version.
 */
package com.obbetia.mytickets.utils

import android.Manifest
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * withMilli decides whether a three-digit millisecond part is required; the input is parsed as
 * UTC, so a timestamp of the other shape fails and yields the empty string.
 */
fun getDateTimeFromTimestamp(timeStamp: String, withMilli: Boolean): String {
    try {
        val parser = if (withMilli)
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        parser.timeZone = TimeZone.getTimeZone("UTC")
        val date = parser.parse(timeStamp)
        // Formats in the device's default locale and time zone, so the shown hour can differ from
        // the UTC input.
        val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm a")
        return formatter.format(date)
    } catch (e: Exception) {
        // If parsing fails, return an empty string
    }
    return ""
}

/**
 * Reads an English-locale, twelve-hour day-month-year time as UTC.
 */
fun getDateTimeFromTimestamp(timeStamp: String): String {
    try {
        val parser = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)
        parser.timeZone = TimeZone.getTimeZone("UTC")
        val date = parser.parse(timeStamp)
        val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm a")
        return formatter.format(date).orEmpty()
    } catch (e: Exception) {
        // If parsing fails, return an empty string
    }
    return ""
}

/**
 * API 33 and later ask for READ_MEDIA_IMAGES instead of WRITE_EXTERNAL_STORAGE.
 */
fun getTicketPermissionList() = if (Build.VERSION.SDK_INT >=
    Build.VERSION_CODES.TIRAMISU
) listOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.READ_MEDIA_IMAGES,
)
else listOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)
