package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if "item_name" or "address_help_text" is missing.
 */
@Serializable
data class LocationsV2Item (
    @SerialName("item_name")
    val name: String,
    @SerialName("address_help_text")
    val addressHelpText: String,
) {

    /**
     * Every field has a default, so an empty JSON object decodes. Here "address_help_text" is a
     * list of strings, not a single string.
     */
    @Serializable
    data class LocationHelpInfo(
        val images: List<Image> = emptyList(),
        @SerialName("address_help_text")
        val addressHelpText: List<String> = emptyList(),
    ) {
        @Serializable
        data class Image(
            val url: String = "",
            val name: String = ""
        )
    }

    /**
     * Represents the tariff details
     *
     * @param isPayable denotes whether the payment is to be made or not
     * @param paymentLineItems line items for total payment
     */
    @Serializable
    data class TariffDetails(
        @SerialName("is_payable")
        val isPayable: Boolean = false,
        @SerialName("line_items")
        val paymentLineItems: List<PaymentLineItem> = emptyList()
    )
}
