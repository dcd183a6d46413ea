/*
 * Gson-mapped service details, each property bound to the JSON key in its SerializedName
 * annotation.
 */
package com.midetia.sharedmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty, coordinates and serviceRequestId to null; mapLink, title, address, url
 * and serviceRequestId stay mutable.
 */
data class ServiceDetailsDataPWA(
        @SerializedName("contact")
        val contact: String? = "",

        @SerializedName("lat")
        val lat: Double? = null,

        @SerializedName("long")
        val long: Double? = null,

        @SerializedName("mapLink")
        var mapLink: String? = "",

        @SerializedName("title")
        var title: String? = "",

        @SerializedName("address")
        var address: String? = "",

        @SerializedName("url")
        var url: String? = "",

        @SerializedName("serviceRequestId")
        var serviceRequestId: Long? = null
)
