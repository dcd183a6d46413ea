package com.obbetia.connectedplatformlib.constants

import com.obbetia.connectedplatformlib.helpers.ServerURL

// Builds the full endpoint URL for the given event type; types without an endpoint yield "".
fun getAPIURL(
    method: CP_EventType, route: String, tpv4Route: String = "api/v4"
): String {
    // HOME_SCREEN_APIS has no branch here, so it falls to else and yields an empty string.
    return when (method) {
        // Each URL is base + route + path; route goes between them, so "/v1" gives base +
        // "/v1/ridehighlights".
        CP_EventType.RIDE_HIGHLIGHTS -> ServerURL.getBaseURL() + route + APIPath.API_RIDE_HIGHLIGHTS
        CP_EventType.TRIP_SUMMARY -> ServerURL.getBaseURL() + route + APIPath.API_TRIP_SUMMARY
        CP_EventType.HOME_ODO_SAVING_HIGHLIGHTS -> ServerURL.getBaseURL() + route + APIPath.API_HOME_ODO_SAVING_HIGHLIGHTS
        CP_EventType.HIGHLIGHTS -> ServerURL.getBaseURL() + route + APIPath.API_HIGHLIGHTS
        CP_EventType.MONTHLY_HIGHLIGHTS -> ServerURL.getBaseURL() + route + APIPath.API_MONTHLY_HIGHLIGHTS
        CP_EventType.RIDES -> ServerURL.getBaseURL() + route + APIPath.API_RIDES
        // RIDE_DETAILS uses the same rides path as RIDES; only the event type differs.
        CP_EventType.RIDE_DETAILS -> ServerURL.getBaseURL() + route + APIPath.API_RIDES
        // TPV4 ignores route and uses tpv4Route, so by default this is base +
        // "api/v4/trip-planner/generate-routes" (the base URL ends in "/").
        CP_EventType.TPV4 -> ServerURL.getBaseURL() + tpv4Route + APIPath.API_TPV4
        CP_EventType.RIDE_HIGHLIGHTS_MONTHLY -> ServerURL.getBaseURL() + route + APIPath.API_RIDE_HIGHLIGHTS_MONTH
        CP_EventType.RIDE_HIGHLIGHTS_DAILY -> ServerURL.getBaseURL() + route + APIPath.API_RIDE_HIGHLIGHTS_DAILY
        CP_EventType.RIDE_HIGHLIGHTS_LIFETIME -> ServerURL.getBaseURL() + route + APIPath.API_RIDE_HIGHLIGHTS_LIFETIME
        else -> ""
    }
}
