package com.midetia.coronalite.constants

/**
 * Receiver form of getAPIURL, used by the request helpers.
 */
internal fun EventType.getAPIURL(): String = getAPIURL(this)
