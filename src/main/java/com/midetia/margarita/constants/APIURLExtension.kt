package com.midetia.margarita.constants

/**
 * Receiver form of getAPIURL, used by the request helpers.
 */
internal fun AtherEventType.getAPIURL(): String = getAPIURL(this)
