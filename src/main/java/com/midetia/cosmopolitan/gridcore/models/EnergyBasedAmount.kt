/*
 * Energy part of PaymentLineItemsData; every field is a nullable string defaulting to empty.
 */
package com.midetia.cosmopolitan.gridcore.models

data class EnergyBasedAmount(
    val unitPrice : String? = "",
    val unitsConsumed : String? = "" ,
    val amount : String? = "",
    val text : String? = "",
    val displayText : String? = ""
)
