package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.Serializable

@Serializable
class LocationsV2Item {
    /**
     * Missing start or end keys decode to null instead of failing.
     */
    @Serializable
    data class Timing(
        val start: TimeInfo? = null,
        val end: TimeInfo? = null
    ) {
        @Serializable
        data class TimeInfo(
            val dateTime: String = "",
            val timeZone: String = ""
        )
    }
}
