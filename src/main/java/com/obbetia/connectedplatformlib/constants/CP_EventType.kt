/*
 * Names the request kinds that getAPIURL maps to endpoints; HOME_SCREEN_APIS has no case there, so
 * it yields an empty URL.
 */
package com.obbetia.connectedplatformlib.constants

enum class CP_EventType {
    RIDE_HIGHLIGHTS,
    TRIP_SUMMARY,
    HOME_ODO_SAVING_HIGHLIGHTS,
    HIGHLIGHTS,
    MONTHLY_HIGHLIGHTS,
    RIDES,
    RIDE_DETAILS,
    TPV4,
    HOME_SCREEN_APIS,
    RIDE_HIGHLIGHTS_DAILY,
    RIDE_HIGHLIGHTS_MONTHLY,
    RIDE_HIGHLIGHTS_LIFETIME
}
