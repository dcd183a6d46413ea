/*
 * Holds a vehicle's warranty record decoded with kotlinx.serialization, mapping snake_case JSON
 * keys to properties; every field is nullable and defaults to null, so missing keys decode without
 * error.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleWarrantyDetails(
    val model: String? = null,
    val generation: String? = null,
    val platform: String? = null,
    @SerialName("warranty_start_date")
    val warrantyStartDate: Long? = null,
    @SerialName("warranty_end_date")
    val warrantyEndDate: Long? = null,
    val status: String? = null,
    @SerialName("invoice_date")
    val invoiceDate: Long? = null,
    var sInvoiceDate: String? = null,
    var sWarrantyDescription: String? = null,
    @SerialName("max_warranty_odo")
    val maxWarrantyOdo: Long? = null,
    @SerialName("latest_odo_reading")
    val latestOdoReading: Long? = null
)
