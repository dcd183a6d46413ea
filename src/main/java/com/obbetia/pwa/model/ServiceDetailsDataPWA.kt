/*
 * Carries one service record's contact, links, invoice URLs, coordinates, title, address and
 * request id as JSON via kotlinx.serialization.
 */
package com.obbetia.pwa.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes: the string fields fall back to
 * empty and the numeric fields to null.
 */
@Serializable
data class ServiceDetailsDataPWA(
    @SerialName("contact") val contact: String? = "",
    @SerialName("url") val url: String? = "",
    @SerialName("invoiceURLs") var invoiceURLs: ArrayList<String> = arrayListOf(),
    @SerialName("lat") val lat: Double? = null,
    @SerialName("long") val long: Double? = null,
    @SerialName("mapLink") var mapLink: String? = "",
    @SerialName("title") var title: String? = "",
    @SerialName("address") var address: String? = "",
    @SerialName("serviceRequestId") var serviceRequestId: Long? = null,
)
