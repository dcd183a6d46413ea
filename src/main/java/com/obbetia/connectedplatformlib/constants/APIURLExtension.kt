package com.obbetia.connectedplatformlib.constants

/**
 * Receiver form of getAPIURL, used by the request helpers.
 */
fun CP_EventType.getAPIURL(route: String, tpv4Route: String = "api/v4"): String = getAPIURL(this, route, tpv4Route)
