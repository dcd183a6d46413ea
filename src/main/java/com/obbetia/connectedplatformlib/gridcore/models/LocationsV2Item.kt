/*
 * Describes one charging location as the app decodes it with kotlinx.serialization, nesting
 * connector specs, per-db and pod status, tariff line items, help media and opening timings inside
 * the top-level item. Every property has a default, so a key missing from the input decodes to
 * that default instead of failing. Top-level properties match keys by their Kotlin names, while
 * the nested types map snake_case keys through SerialName.
 */
package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so it gets no generated equals, copy or componentN. The
 * dbs counts are decoded as given, and nothing here ties them to the size of dbs. address1 is
 * nullable but defaults to an empty string, so an absent key gives "" while an explicit null gives
 * null.
 */
@Serializable
class LocationsV2Item(
    val name: String = "",
    val infraType: String = "",
    val locationType: String? = null,
    val uuid: String = "",
    val address1: String? = "",
    val address2: String? = null,
    val addressHelpText: String? = null,
    val city: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timings: List<Timing>? = null,
    val area: String? = null,
    val isOpenNow: Boolean = false,
    val closingIn: String? = null,
    val nextOpening: String? = null,
    val locationTags: List<String> = emptyList(),
    val dbs: List<Db> = emptyList(),
    val dbsAvailable: Int = 0,
    val dbsInUse: Int = 0,
    val dbsUnderMaintenance: Int = 0,
    val dbsOutOfOperatingHours: Int = 0,
    val dbsTotal: Int = 0,
    val tariffDetails: TariffDetails? = null,
    val plugType: List<String>? = emptyList(),
    val connectorType: List<ConnectorType> = emptyList(),
    val partyId: String = "",
    val partyIdIconUrl: String? = null,
    val cityId: String? = null,
    val locationHelpInfo: LocationHelpInfo? = null,
    val currentStage: String = ""
) {
    /**
     * Electric power, amperage and voltage are whole numbers, and each has its own unit string, so
     * a value must be read with its unit; absent limits decode as 0.
     */
    @Serializable
    data class ConnectorType(
        val uuid: String = "",
        val name: String = "",
        @SerialName("display_text")
        val displayText: String = "",
        val standard: String = "",
        @SerialName("power_type")
        val powerType: String = "",
        val format: String = "",
        @SerialName("max_electric_power")
        val maxElectricPower: Int = 0,
        @SerialName("max_electric_power_unit")
        val maxElectricPowerUnit: String = "",
        @SerialName("max_amperage")
        val maxAmperage: Int = 0,
        @SerialName("max_amperage_unit")
        val maxAmperageUnit: String = "",
        @SerialName("max_voltage")
        val maxVoltage: Int = 0,
        @SerialName("max_voltage_unit")
        val maxVoltageUnit: String = ""
    )

    // Database and pod status fields.
    @Serializable
    data class Db(
        val dbUuid: String = "",
        val dbId: String = "",
        val dbStatus: String = "",
        val dbStatusLastPublished: String = "",
        val podName: String? = null,
        val podId: String = "",
        val podStatus: String = "",
        val podUuid: String = "",
        val podStatusMsg: String = "",
        val podStatusCode: Int = 0,
        val podType: String = "",
        val podGeneration: String = "",
        val podTariff: String = "",
        val podStatusLastPublished: String = "",
        val isPodOffline: Boolean = false
    )

    /**
     * Its addressHelpText is a list read from "address_help_text", unlike the item's single String
     * read from "addressHelpText"; both can arrive in one payload.
     */
    @Serializable
    data class LocationHelpInfo(
        val images: List<Image> = emptyList(),
        @SerialName("address_help_text")
        val addressHelpText: List<String> = emptyList(),
    ) {
        // A referenced image with url and name, both empty when absent.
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
    ) {
        /**
         * Money and tax values stay strings, so arithmetic needs parsing first; the tax fields,
         * displayText, unitPrice and duration are null when absent.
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

    /**
     * Either end can be null, so an open-ended or partial timing range is representable.
     */
    @Serializable
    data class Timing(
        val start: TimeInfo? = null,
        val end: TimeInfo? = null
    ) {
        /**
         * dateTime and timeZone are kept as raw strings; nothing here parses or validates them.
         */
        @Serializable
        data class TimeInfo(
            val dateTime: String = "",
            val timeZone: String = ""
        )
    }
}
