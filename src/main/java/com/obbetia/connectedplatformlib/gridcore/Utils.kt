/*
 * Reformats a location timestamp from the API pattern to the app pattern.
 */
package com.obbetia.connectedplatformlib.gridcore

internal fun formatDateTime(dateTime: String): String {
    return DateFormatter(dateTime, LOCATION_API_DATETIME_FORMAT, LOCATION_APP_DATETIME_FORMAT).getFormattedString()
}
