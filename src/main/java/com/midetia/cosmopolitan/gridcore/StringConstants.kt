/*
 * Shared constants: display texts for point availability, the numeric point codes read by
 * toPointStatus, assorted labels, and date-time patterns for API and app strings.
 */
package com.midetia.cosmopolitan.gridcore

const val ALWAYSOPEN  = "24x7"

const val AVAILABLE = "AVAILABLE"

const val POINT_ARE_AVAILABLE = 101

const val POINT_AVAILABLE = " Point Available"

const val POINTS_AVAILABLE = " Points Available"

const val POINT_CHARGE_IN_PROGRESS = 102

const val POINT_TIMING_CLOSED = 103

const val POINT_IN_MAINTENANCE = 104

const val POINTS_UNDER_MAINTENANCE = "Under maintenance"

const val ALL_POINTS_ENGAGED = "All points in use"

const val CURRENTLY_UNAVAILABLE = "Currently unavailable"

const val NA = ""

const val FREE_PARKING = "Free Parking"

const val PAID_PARKING = "Paid Parking"

const val TWO_WHEELER = "2 wheeler"

const val THREE_WHEELER = "3 wheeler"

const val FOUR_WHEELER = "4 wheeler"

const val UTC = "UTC"

const val LOCATION_APP_DATETIME_FORMAT = "hh:mm a"

/**
 * Pattern for API location times that carry a zone offset; formatDateTime turns such strings into
 * LOCATION_APP_DATETIME_FORMAT, a 12-hour clock with AM/PM.
 */
const val LOCATION_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

const val SESSION_APP_DATETIME_FORMAT = "MMMM dd, h:mm a"

const val SESSION_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000'Z'"

const val SESSION_HISTORY_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

const val DATE_FORMAT = "yyyy-MM-dd"
