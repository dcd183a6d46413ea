/*
 * Tax part of PaymentLineItemsData; both values are nullable strings defaulting to empty.
 */
package com.midetia.cosmopolitan.gridcore.models

data class TaxData(
    val taxPercentage : String? = "",
    val taxAmount : String? = ""
)
