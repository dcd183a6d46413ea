/*
 * Collects top-level compile-time constants: request parameter and header names, date patterns,
 * status codes and user-facing strings. The date patterns come in pairs, where one describes what
 * the server sends and the other how the app shows it.
 */
package com.midetia.cosmopolitan.constants

const val DESTINATION = "destination"
const val ORIGIN = "origin"
const val API_KEY = "key"
const val SENSOR = "sensor"
const val MODE = "mode"
const val DRIVING = "driving"
const val ALTERNATIVES = "alternatives"
const val SOURCE_APP_HEADER = "X-Request-Source"
/**
 * CurrentDate uses this pattern: a four-digit year, then a two-digit month and a two-digit day.
 */
const val DATE_FORMAT = "yyyy-MM-dd"
const val BASE_URL = "BaseURL"
const val PRINT_LOGS = "cosmo_print_logs"
const val TWO_WHEELER = "2 wheeler"
const val FOUR_WHEELER = "4 wheeler"
const val ALWAYSOPEN = "24x7"

// Status Strings
const val STATUS_FAILURE = "failure"

// Error Codes
const val ERROR_CODE_400 = 400
const val ERROR_CODE_401 = 401

// Default Name Strings
const val NA = ""

// Default Error Strings
const val ERROR_FAILURE =
    "Either pass all three keys 'lat' and 'lng' & 'radius' or pass none of these"
const val MESSAGE_FAILURE = "Something went wrong, please try again"

// Point Status Codes
const val POINT_ARE_AVAILABLE = 101
const val POINT_CHARGE_IN_PROGRESS = 102
const val POINT_TIMING_CLOSED = 103
const val POINT_IN_MAINTENANCE = 104

// Point Status Strings
const val AVAILABLE = "AVAILABLE"
/**
 * The leading space lets a count be prefixed, so 3 gives "3 Points Available"; the singular form
 * below works the same way.
 */
const val POINTS_AVAILABLE = " Points Available"
const val POINT_AVAILABLE = " Point Available"
const val ALL_POINTS_ENGAGED = "All points in use"
const val CURRENTLY_UNAVAILABLE = "Currently unavailable"
const val POINTS_UNDER_MAINTENANCE = "Under maintenance"

// Free Parking String
const val FREE_PARKING = "Free Parking"

// Paid Parking String
const val PAID_PARKING = "Paid Parking"

// Source App Strings
const val SOURCEAPP = "SourceAppCosmo"
const val V1ROUTE = "V1Route"
const val V2ROUTE = "V2Route"

// UTC
const val UTC = "UTC"

// Location API date string formatting
const val LOCATION_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
/**
 * A 12-hour clock with an AM/PM marker; for example, 14:05 prints as "02:05 PM" with the US locale
 * that DateFormatter uses for output.
 */
const val LOCATION_APP_DATETIME_FORMAT = "hh:mm a"

// Session API date string formatting
const val SESSION_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000'Z'"
/**
 * A full month name, a two-digit day, and an unpadded 12-hour hour with an AM/PM marker.
 */
const val SESSION_APP_DATETIME_FORMAT = "MMMM dd, h:mm a"

/**
 * Unlike the session pattern above, which only matches a literal ".000", SSS accepts any
 * millisecond value. In both patterns the quoted 'Z' is matched as a plain character, not a zone,
 * so the zone comes from the formatter's time zone setting.
 */
const val SESSION_HISTORY_API_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
