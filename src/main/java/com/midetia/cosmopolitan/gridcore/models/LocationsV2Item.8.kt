package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "name" has no default, so decoding fails when the input lacks it.
 */
@Serializable
class LocationsV2Item(
    @SerialName("name")
    private val name: String,
) {
    @Serializable
    class TariffDetails {

        /**
         * Every field has a default, so partial entries still decode: missing text fields become
         * empty strings, missing optional ones null.
         */
        @Serializable
        data class PaymentLineItem(
            val name: String = "",
            val text: String = "",
            @SerialName("display_text")
            val displayText: String? = null,
            @SerialName("unit_price")
            val unitPrice: String? = null,
            val duration: Int? = null,
            val currency: String = "",
            val amount: String = "",
            val code: String = "",
            val tax: String? = null,
            val igst: String? = null,
            val cgst: String? = null,
            val sgst: String? = null,
        )
    }
}
