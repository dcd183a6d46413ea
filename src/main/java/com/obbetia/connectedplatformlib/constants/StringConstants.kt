/*
 * Shared strings: date-time patterns, unit suffixes, currency symbols and key names.
 */
package com.obbetia.connectedplatformlib.constants

const val ALWAYSOPEN = "24x7"
const val BASE_URL = "BaseURL"
/**
 * The pattern keeps minutes but has no seconds or zone, and the quoted 'T' prints as a literal.
 */
const val DATE_FORMATTER = "yyyy-MM-dd'T'HH:mm"
const val DISTANCE_GRAPH_DATE_TIME_FORMAT = "dd MMM"
/**
 * Unit suffixes start with a space, so 12 followed by DISTANCE_UNIT reads "12 km"; UNIT_METER has
 * no space.
 */
const val DISTANCE_UNIT = " km"
const val EFFICIENCY_UNIT = " Wh/km"
const val EFFICIENCY_UNIT_KM_PER_UNIT = " km/unit"
const val HYPHEN_SYMBOL = "--"
const val IND_CURRENCY_SYMBOL = "₹"
const val NA = ""
const val NAP_CURRENCY_SYMBOL = "रु"
const val NO_RESPONSE = "Unable to fetch the response"
const val PRINT_LOGS = "cp_print_logs"
const val RECENT_RIDE_DATE_TIME_FORMAT = "EEE, dd MMM"
const val RIDE_DATE_TIME_FORMAT = "dd MMM, yyyy • hh:mm a"
const val ROUTE = "Route"
const val SPEED_UNIT = " km/h"
const val TOKEN = "token"
const val TRIP_AGGRIGATE_DATE_TIME_FORMAT = "EEE, dd MMM yyyy"
const val TRIP_DATE_TIME_FORMAT = "EEEE, dd MMM"
/**
 * The ‘ is a typographic quote, not the pattern escape ', so it prints as literal text before the
 * two-digit year.
 */
const val TRIP_SUMMARY_SPEED_DATE_TIME_FORMAT = "dd MMM ‘yy"
const val TRIP_SUMMARY_TIME_FORMAT = "EEE, dd MMM, yyyy"
const val UNAUTH_ERROR = "unauthorized"
const val UNIT_METER = "m"
