/*
 * Holds SimpleDateFormat patterns and shared strings for the library. CurrentDate uses the
 * patterns for both formatting and parsing.
 */
package com.midetia.coronalite.constants

const val NA = ""
const val ACTIVE = "active"
const val SUB_STATUS_MISSED = "missed"
const val DAY_FORMAT = "EEEE"
const val DATE_TIME_FORMAT = "yyyy-MM-dd hh:mm a"
/**
 * Differs from DATE_TIME_FORMAT only by the missing space before the am/pm marker, which is the
 * form checkStatus parses.
 */
const val DATE_TIME_FORMAT1 = "yyyy-MM-dd hh:mma"
const val DATE_FORMAT = "yyyy-MM-dd"

const val WARRANTY_DATE_FORMAT="dd MMMM yyyy"


const val am = "am"
const val pm = "pm"

const val am_space = " am"
const val pm_space = " pm"

const val SERVICE_EVENT_INPUT_TIME_STAMP = "yyyy-MM-dd'T'HH:mm:ss"
const val SERVICE_EVENT_OUTPUT_TIME_STAMP = "dd MMM, EEE, hh:mm a"

/**
 * The order is Sunday first, so getWeekOfTheDay returns 0 for Sunday and 6 for Saturday.
 */
val daysArray = arrayListOf(
    "Sunday",
    "Monday",
    "Tuesday",
    "Wednesday",
    "Thursday",
    "Friday",
    "Saturday"
)

const val NO_RESPONSE = "Unable to fetch the response"

const val BASE_URL ="CoronaLiteBaseURL"

const val header_source="source"
