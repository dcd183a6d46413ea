package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatteryWarrantyDetails(

    @SerialName("is_extended_warranty_purchase_allowed")
    val isExtendedWarrantyPurchaseAllowed:Boolean?=null,

    @SerialName("last_extended_warranty_purchase_date")
    val lastExtendedWarrantyPurchaseDate:Long?=null,

    @SerialName("warranty_start_date")
    val warrantyStartDate: Long?=null,

    @SerialName("warranty_end_date")
    val warrantyEndDate: Long?=null,

    var sWarrantyDescription: String?=null,

    val status:String?=null,

    @SerialName("max_warranty_odo")
    val maxWarrantyOdo:Long?=null,

    @SerialName("latest_odo_reading")
    val latestOdoReading:Long?=null,

    @SerialName("has_extended_warranty")
    val hasExtendedWarranty: Boolean?=null
)
