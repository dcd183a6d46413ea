/*
 * Holds path prefixes for versioned endpoints; for example, V2 is "api/v2".
 */
package com.obbetia.networkutils.utils

object ApiVersion {
    private const val API = "api"
    const val V1 = "$API/v1"
    const val V2 = "$API/v2"
    const val V3 = "$API/v3"
    const val V4 = "$API/v4"
}
