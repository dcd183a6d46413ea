package com.obbetia.common.utils

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import java.math.BigInteger
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Matches two digits from 1 to 9, a dot, then any run of 1 to 9; a zero digit breaks the match, so
 * data holding only zeros there takes the "?" branch below.
 */
var cidRegex = "[1-9]{2}\\.[1-9]*".toRegex()

fun decodeLatLngFromData(data: String): LatLng? {
    // Latitude is the text between the first "3d" marker and the next "!"; without a later "!" no
    // latitude is found.
    val lat = extractDouble(data, "3d(.*?)!")
    // Longitude ends at "!" or "?", so a trailing query string does not become part of the number.
    val lng = extractDouble(data, "4d(.*?)(!|\\?)")
    return if (lat != null && lng != null) {
        LatLng(lat, lng)
    } else {
        null
    }
}

fun extractLatLngFromPlace(url: String): LatLng? {
    val pattern = "@(-?\\d+\\.\\d+),(-?\\d+\\.\\d+)"
    val matcher: Matcher = Pattern.compile(pattern).matcher(url)
    return if (matcher.find()) {
        val lat = matcher.group(1)?.toDoubleOrNull()
        val lng = matcher.group(2)?.toDoubleOrNull()
        if (lat != null && lng != null) {
            LatLng(lat, lng)
        } else {
            null
        }
    } else {
        null
    }
}

fun extractLatLngFromPath(url: String): LatLng? {
    // Takes only the first path segment after "/place/"; when "/place/" is absent, substringAfter
    // returns the whole url, which rarely splits into exactly two numbers.
    val path = url.substringAfter("/place/").substringBefore("/")
    val parts = path.split(",")

    // Exactly two comma-separated parts are needed, as in "12.9,77.6"; a place name or a third
    // value gives null.
    if (parts.size == 2) {
        val lat = parts[0].toDoubleOrNull()
        val lng = parts[1].toDoubleOrNull()
        if (lat != null && lng != null) {
            return LatLng(lat, lng)
        }
    }

    return null
}

private fun extractDouble(data: String, regex: String): Double? {
    return try {
        val matcher = Pattern.compile(regex).matcher(data)
        // A regex error or an unparsable capture both end as null, so callers see one failure
        // value.
        if (matcher.find()) matcher.group(1)?.toDoubleOrNull() else null
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}


private fun extractLatLngFromSearch(url: String): LatLng? {
    // No "@" anchor here, so the first "number,number" pair anywhere in the url wins, including
    // one inside a query parameter.
    val pattern = "(-?\\d+\\.\\d+),(-?\\d+\\.\\d+)"
    val matcher: Matcher = Pattern.compile(pattern).matcher(url)
    return if (matcher.find()) {
        val lat = matcher.group(1)?.toDouble()
        val lng = matcher.group(2)?.toDouble()
        if (lat != null && lng != null) {
            LatLng(lat, lng)
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * It will process the given URL and extract cid and LatLng
 * @param url The Google Maps URL to parse.
 * @return A pair of the cid (if found) and the LatLng (if found).
 */
fun parseMapUrl(url: String): Pair<String?, LatLng?> {
    val uri = Uri.parse(url)
    val pathSegments = uri.pathSegments

    val dataSegment = uri.pathSegments.firstOrNull { it.contains("data=", true) }
    val data = dataSegment ?: ""

    val pathLatLng = extractLatLngFromPath(url)
    val cid = uri.getQueryParameter("cid")

    // A coordinate pair directly after "/place/" takes priority and drops any cid.
    if (pathLatLng != null) return null to pathLatLng

    // If data is available, extract cid and LatLng from it
    return if (dataSegment != null) {
        // The cid hex is the text after the last ":0x", cut at "!" when the data matches cidRegex
        // and at "?" otherwise.
        val hexadecimalWithoutPrefix = if (cidRegex.containsMatchIn(data)){
            data.substringAfterLast(":0x")
                .substringBefore("!")
        } else {
            data.substringAfterLast(":0x")
                .substringBefore("?")
        }

        // A "!" is appended so a "3d" value at the very end still has the terminator its pattern
        // needs.
        var dataLatLng: LatLng? = decodeLatLngFromData("$data!")
        try {
            // For example, hex "1a" becomes cid "26"; an empty or non-hex string throws and leaves
            // the cid null while keeping the coordinates.
            val decimal = BigInteger(hexadecimalWithoutPrefix, 16)
            decimal.toString() to dataLatLng
        } catch (e: Exception) {
            Timber.e(e) // Log the exception
            null to dataLatLng
        }
    } else if (pathSegments.any { it == "search" }) {
        // For search URLs, extract LatLng from the coordinates in the URL
        val detail = extractLatLngFromSearch(url)
        null to detail
    } else if (pathSegments.any { it == "place" }) {
        // For place URLs, extract LatLng from the "@lat,lng" part
        val detail = extractLatLngFromPlace(url)
        null to detail
    } else if (cid != null) {
        // If cid is available, extract cid
        cid to null
    } else {
        // If neither data nor cid is found, return null for both cid and LatLng
        null to null
    }
}
