/*
 * Holds optional purchase eligibility, days left to buy and ownership flags.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.models

data class EBW(
    val ebwPurchaseAllowed: Boolean? = false,
    val daysLeftToPurchase: Long? = null,
    val hasEBW: Boolean? = false
)
