/*
 * Holds the path suffixes that getAPIURL appends after the base URL and route, each with a leading
 * "/"; API_RIDES serves both RIDES and RIDE_DETAILS.
 */
package com.obbetia.connectedplatformlib.constants

internal object APIPath {
    const val API_RIDE_HIGHLIGHTS = "/ridehighlights"
    const val API_TRIP_SUMMARY = "/tripsummary"
    const val API_HOME_ODO_SAVING_HIGHLIGHTS = "/metrics/home"
    const val API_HIGHLIGHTS = "/highlights/ride"
    const val API_MONTHLY_HIGHLIGHTS = "/highlights/persona"
    const val API_RIDES = "/rides"
    const val API_TPV4 = "/trip-planner/generate-routes"
    const val API_RIDE_HIGHLIGHTS_DAILY = "/highlights/daily"
    const val API_RIDE_HIGHLIGHTS_MONTH = "/highlights/month"
    const val API_RIDE_HIGHLIGHTS_LIFETIME = "/highlights/lifetime"

    /**
     * Unlike the suffixes above, these paths have no leading slash, so they follow directly after
     * a base ending in "/", such as BaseUrl.GOOGLE_ROUTES.
     */
    internal object GoogleRoutesV2 {
        const val COMPUTE_ROUTES = "directions/v2:computeRoutes"
        const val COMPUTE_ROUTE_MATRIX = "distanceMatrix/v2:computeRouteMatrix"
    }
}
