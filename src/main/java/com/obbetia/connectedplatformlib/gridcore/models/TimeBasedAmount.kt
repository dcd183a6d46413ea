/*
 * Holds time charge fields; the strings default to empty, while the integer duration defaults to
 * null.
 */
package com.obbetia.connectedplatformlib.gridcore.models

data class TimeBasedAmount(
    val unitPrice: String? = "",
    val duration: Int? = null,
    val amount: String? = "",
    val text: String? = "",
    val displayText: String? = ""
)
