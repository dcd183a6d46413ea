/*
 * Holds the Google Routes base URL, whose trailing slash lets unslashed paths follow directly.
 */
package com.obbetia.connectedplatformlib.constants

internal object BaseUrl {
    const val GOOGLE_ROUTES = "https://routes.googleapis.com/"
}
