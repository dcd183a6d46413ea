/*
 * Display strings for a charging bill plus an email flag; every field defaults to empty or false,
 * so a bill can be built with no arguments.
 */
package com.midetia.sharedmodule.data.model

class ChargingBillDataModel(
    val totalAmount: String = "",
    val electricChargeTextLabel: String = "",
    val electricChargeValue: String = "",
    val electricChargeSubTextLabel: String = "",
    val taxChargeTextLabel: String = "",
    val taxChargeValue: String = "",
    val paymentPaidDate: String = "",
    val isEmailValue: Boolean = false
)
