/*
 * Gson model of a service history entry; invoiceURLs starts as an empty, mutable list rather than
 * null.
 */
package com.midetia.sharedmodule.data.model

import com.google.gson.annotations.SerializedName

data class ServiceHistoryDataPWA(
        @SerializedName("contact")
        val contact: String? = "",

        @SerializedName("url")
        val url: String? = "",

        @SerializedName("invoiceURLs")
        var invoiceURLs: ArrayList<String> = ArrayList()
)
