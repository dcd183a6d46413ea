/*
 * Holds energy charge fields as nullable strings that default to empty, not null.
 */
package com.obbetia.connectedplatformlib.gridcore.models

data class EnergyBasedAmount(
    val unitPrice: String? = "",
    val unitsConsumed: String? = "",
    val amount: String? = "",
    val text: String? = "",
    val displayText: String? = ""
)
