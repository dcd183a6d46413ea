/*
 * Describes one location record decoded with kotlinx.serialization, with SerialName mapping
 * snake_case JSON keys onto Kotlin properties; the nested LocationHelpInfo and TariffDetails types
 * are decoded as part of the parent.
 */
package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without defaults are required, so input lacking tariff_details fails to decode, while
 * hex_id, address_info, address_help_info and guide_for_user fall back to null; the address key
 * fills a single string, unlike the help-text list below.
 */
@Serializable
data class LocationsV2Item(
    @SerialName("location_name") val name: String,
    @SerialName("location_type") val locationType: String,
    val latitude: Double,
    val longitude: Double,
    val description: String,
    @SerialName("is_locatable_on_maps") val isLocatableOnMaps: Boolean,
    @SerialName("available_en_route") val availableEnroute: Boolean,
    val tariff: String,
    @SerialName("tariff_available") val tariffAvailable: Boolean,
    @SerialName("hex_id") val hexId: String? = null,
    @SerialName("address") val addressHelpText: String,
    @SerialName("address_info") val locationAddressInfo: LocationAddressInfo? = null,
    @SerialName("address_help_info") val locationHelpInfo: LocationHelpInfo? = null,
    @SerialName("guide_for_user") val guideForUser: GuideForUser? = null,
    @SerialName("tariff_details") val tariffDetails: TariffDetails
) {

    /**
     * Both lists default to empty, so an empty address_help_info object decodes without images or
     * help text.
     */
    @Serializable
    data class LocationHelpInfo(
            val images: List<Image> = listOf(),
            @SerialName("address_help_text") val addressHelpText: List<String> = listOf()

    ) {
        /**
         * Both fields have defaults, so either may be absent from the input.
         */
        @Serializable
        data class Image(val url: String = "", val name: String = "")

    }


    /**
     * Every field has a default, so an empty object decodes as not payable with no line items.
     */
    @Serializable
    data class TariffDetails(
            @SerialName("is_payable") val isPayable: Boolean = false,
            @SerialName("line_items") val paymentLineItems: List<PaymentLineItem> = listOf(),

    )

}
