/*
 * Holds one payment record in a single immutable data class, grouping vehicle, session, location,
 * transaction, price breakdown, payment method and email-invoice fields.
 */
package com.midetia.cosmopolitan.dataModels.appDataModels

/**
 * Every property has a default (0, empty string or false), so an instance can be built with no
 * arguments. Amounts, percentages and timestamps are Strings, so callers must parse them before
 * doing any arithmetic or comparison. Equality and copy() cover all fields.
 */
data class PaymentsData(
    // Vehicle Information
    val vehicleID: Int = 0,
    val vehicleName: String = "",
    val vehicleType: String = "",
    val vehicleUUID: String = "",

    // Session Information
    val sessionUUID: String = "",
    val duration: Int = 0,
    val powerConsumed: String = "",
    val sessionStartedAt: String = "",
    val sessionEndedAt: String = "",

    // Location Information
    val locationUUID: String = "",
    val locationName: String = "",
    val locationAddress: String = "",

    // Payment Information
    val transactionDateTime: String = "",
    val transactionID: String = "",
    val orderID: String = "",
    val paymentStatus: String = "",

    // Payment Breakup
    val currency: String = "",
    val grossAmount: String = "",
    val taxPercentage: String = "",
    val totalTaxAmount: String = "",
    val totalAmount: String = "",
    val energyConsumed: String = "",
    val energyBaseFareText: String = "",

    // Payment Methods
    val paymentMethodText: String = "",

    // Email Invoice
    val emailInvoiceEnabled: Boolean = false
)
