/*
 * Time part of PaymentLineItemsData; only duration is numeric, and it defaults to null.
 */
package com.midetia.cosmopolitan.gridcore.models

data class TimeBasedAmount(
    val unitPrice : String? = "",
    val duration : Int? = null,
    val amount : String? = "",
    val text : String? = "",
    val displayText : String? = "",
)
