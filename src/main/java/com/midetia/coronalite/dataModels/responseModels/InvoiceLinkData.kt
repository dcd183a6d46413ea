/*
 * Serializable type and link pair; both default to null when absent from the input.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceLinkData(
    val type: String? = null,
    val link: String? = null
)
