/*
 * Pairs a tax percentage and a tax amount as strings, both defaulting to empty.
 */
package com.obbetia.connectedplatformlib.gridcore.models

data class TaxData(
    val taxPercentage: String? = "",
    val taxAmount: String? = ""
)
