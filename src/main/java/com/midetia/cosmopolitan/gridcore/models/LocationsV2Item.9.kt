package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.Serializable

@Serializable
class LocationsV2Item {

    // Optional start and end times, each a date-time string with its time zone.
    @Serializable
    data class Timing(
        val start: TimeInfo? = null,
        val end: TimeInfo? = null
    ) {
        /**
         * Both fields have defaults, so input missing either one still decodes without error.
         */
        @Serializable
        data class TimeInfo(
            val dateTime: String = "",
            val timeZone: String = "",
        )
    }
}
