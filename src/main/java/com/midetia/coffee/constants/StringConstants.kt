/*
 * Collects shared string constants: charger status keys, date patterns for session times, and the
 * names of configuration keys and a request header. Status keys differ in case and spacing, so
 * matches need the exact text. The API pattern expects a literal .000 and Z, so other fractions
 * fail to parse.
 */
package com.midetia.coffee.constants

const val NA = ""


//chargers

const val VEHICLE_NOT_CONNECTED = "VEHICLE_NOT_CONNECTED"
const val NO_LOAD = "NOLOAD"
const val CHARGING = "Charging"
const val COMPLETED_KEY = "COMPLETED"
const val CHARGING_DURATION_OVER = "Charge Duration Over"
const val USER_STOPPED = "User Stopped"
const val USER_INTERRUPTED = "USER_INTERRUPTED"



// Charging sessions
const val API_SESSION_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000'Z'"
const val APP_SESSION_DATETIME_FORMAT = "MMMM dd, h:mm a"
const val APP_SESSION_MONTH_FORMAT = "MMMM yyyy"
const val UTC = "UTC"

// Keys and headers
const val SOURCEAPP = "SourceAppCoffee"
const val PRINT_LOGS = "coffee_print_logs"
const val V1ROUTE = "V1Route"
const val V2ROUTE = "V2Route"
const val BASE_URL = "BaseURL"
const val SOURCE_APP_HEADER = "X-Request-Source"
