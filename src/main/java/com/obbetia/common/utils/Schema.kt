/*
 * Groups the geo URI scheme and the web URL prefixes as constants.
 */
package com.obbetia.common.utils

object Schema {
    const val GEO = "geo"
    val SUPPORTED_HTTP_SCHEMES = listOf("http://", "https://")
}
