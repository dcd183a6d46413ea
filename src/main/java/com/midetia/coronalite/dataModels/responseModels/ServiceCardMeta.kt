/*
 * Carries one service card's metadata for kotlinx.serialization. Every field is nullable with a
 * null default, so a key missing from the input decodes as null.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Dates, times and status are kept as raw strings and are not parsed here. The amounts and
 * odometer are Float, and the request id is Long.
 */
@Serializable
data class ServiceCardMeta(
    val status: String? = null,
    val lastServicedDone: String? = null,
    val expectedDeliveredOn: String? = null,
    val invoiceLink: List<InvoiceLinkData>? = null,
    val serviceDate: String? = null,
    val odometer: Float? = null,
    val futureRecommendedRepairType: String? = null,
    val repairType: String? = null,
    val estimatedCost: Float? = null,
    val invoiceAmount: Float? = null,
    val dealerName: String? = null,
    val branchLocation: String? = null,
    val serviceRequestId: Long? = null,
    val vehicleRegistrationNo: String? = null,
    val customerName: String? = null,
    val branchContactNumber: String? = null,
    val branchClosingTime: String? = null
)
