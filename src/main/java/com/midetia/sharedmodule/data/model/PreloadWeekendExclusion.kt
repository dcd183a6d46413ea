/*
 * Gson model pairing a list under the JSON key 5days with nested home and work time strings.
 */
package com.midetia.sharedmodule.data.model

import com.google.gson.annotations.SerializedName

data class PreloadWeekendExclusion(
    @SerializedName("5days")
    val fiveDays: List<String>,
    @SerializedName("time")
    val time: Time
) {
    data class Time(
        @SerializedName("home")
        val home: String,
        @SerializedName("work")
        val work: String
    )
}
