/*
 * Models for decoding a location record with kotlinx.serialization, nesting stations, an address
 * and tariff details whose payment line items carry amounts and taxes.
 */
package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only name is required; any other key missing from the JSON takes its default, and idealInventory
 * keeps whatever raw JSON shape arrives.
 */
@Serializable
data class LocationsV2Item(
    val name: String,
    val location_type: String = "",
    val stations: List<LocationsV2Station> = listOf(),
    val address: LocationsV2Address? = null,
    val tariff_details: List<TariffDetails> = listOf(),
    val total_inventory: Int = 0,
    @SerialName("ideal_inventory") val idealInventory: JsonElement? = null,
) {
    @Serializable
    data class TariffDetails(
        val payment_line_items: List<PaymentLineItem> = listOf()
    ) {
        /**
         * Prices, amounts and tax shares stay strings as received, with no numeric parsing.
         */
        @Serializable
        data class PaymentLineItem(
            val name: String = "",
            val text: String = "",
            @SerialName("display_text") val displayText: String? = null,
            @SerialName("unit_price") val unitPrice: String? = null,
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
