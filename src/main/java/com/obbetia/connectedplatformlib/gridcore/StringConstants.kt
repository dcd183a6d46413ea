/*
 * Shared texts, date patterns and numeric status codes used by the location mappers and
 * formatters. Missing fields in the mapper fall back to NA.
 */
package com.obbetia.connectedplatformlib.gridcore

/**
 * Starts with a space because the count is prepended directly, as in "2 Points Available".
 */
internal const val POINTS_AVAILABLE: String = " Points Available"
internal const val POINT_AVAILABLE: String = " Point Available"
internal const val POINTS_UNDER_MAINTENANCE: String = "Under maintenance"
internal const val ALL_POINTS_ENGAGED = "All points in use"
internal const val CURRENTLY_UNAVAILABLE = "Currently unavailable"
internal const val ALWAYSOPEN = "24x7"
internal const val PAID_PARKING = "Paid Parking"
internal const val FREE_PARKING = "Free Parking"
/**
 * Input pattern formatDateTime parses; it is rendered with LOCATION_APP_DATETIME_FORMAT.
 */
internal const val LOCATION_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
internal const val LOCATION_APP_DATETIME_FORMAT = "hh:mm a"
internal const val SESSION_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000'Z'"
internal const val DATE_FORMAT = "yyyy-MM-dd"
internal const val SESSION_HISTORY_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
internal const val SESSION_APP_DATETIME_FORMAT  = "MMMM dd, h:mm a"
/**
 * These codes are read by toPointStatus; any unlisted value maps to MAINTENANCE.
 */
internal const val POINT_ARE_AVAILABLE = 101
internal const val POINT_CHARGE_IN_PROGRESS = 102
internal const val POINT_TIMING_CLOSED = 103
internal const val POINT_IN_MAINTENANCE = 104
internal const val FOUR_WHEELER = "4 wheeler"
internal const val TWO_WHEELER = "2 wheeler"
internal const val THREE_WHEELER = "3 wheeler"
internal const val UTC = "UTC"
internal const val AVAILABLE = "AVAILABLE"
internal const val NA = ""
